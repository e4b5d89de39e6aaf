/*
 * Builds a list adapter that shows ridesharing ads as clickable rows. The public function passes a
 * diff callback and one delegate to AdapterBuilder, then builds with an inflater taken from the
 * given context. The delegate inflates the proposed-trip binding, hands each ad to the binding,
 * and passes row clicks to the caller's callback.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripBinding

fun ridesharingTripAdapter(context: Context, onItemClicked: (RidesharingAd) -> Unit): AsyncListDifferDelegationAdapter<RidesharingAd> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<RidesharingAd>().apply {
        diffCallback(RidesharingTripItemDiff)
        withDataView(ridesharingTripItemDelegate(onItemClicked))
    }.build(inflater)
}

private fun ridesharingTripItemDelegate(onClickListener: (RidesharingAd) -> Unit) =
    AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding>().apply {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        bindBinding { layoutInflater, viewGroup -> HomeBottomSheetItemProposedTripBinding.inflate(layoutInflater, viewGroup, false) }
        bindLayout { data, binding, _ -> binding.setData(data) }
        bindEvents { data, binding ->
            binding.root.setOnClickListener {
                // data is called inside the listener, so the ad is read when the click happens,
                // not when the events are bound.
                onClickListener(data())
            }
        }
    }
