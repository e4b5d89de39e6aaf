/*
 * Builds a list adapter for ridesharing ads. Each row binds the ad to its data-bound layout, list
 * updates are diffed with NotificationItemDiff, and a tap hands the ad to the caller's callback.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripBinding

fun ridesharingTripAdapter(
    context: Context,
    onItemClicked: (RidesharingAd) -> Unit
): AsyncListDifferDelegationAdapter<RidesharingAd> = AdapterBuilder<RidesharingAd>()
    .apply {
        diffCallback(NotificationItemDiff)
        withDataView(notificationItemDelegate(onItemClicked))
    }
    .build(LayoutInflater.from(context))

private fun notificationItemDelegate(onClickListener: (RidesharingAd) -> Unit) =
    AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding>().apply {
        bindBinding { layoutInflater, parent ->
            HomeBottomSheetItemProposedTripBinding.inflate(layoutInflater, parent, false)
        }

        bindLayout { item, binding, _ ->
            binding.data = item
        }

        // item() is called at click time, so the callback gets the value it returns at that
        // moment.
        bindEvents { item, binding ->
            binding.root.setOnClickListener { onClickListener(item()) }
        }
    }
