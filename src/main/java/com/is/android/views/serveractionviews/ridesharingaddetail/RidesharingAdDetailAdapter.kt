/*
 * Builds the list adapter for ridesharing ads from a single row delegate. The adapter diffs
 * incoming lists with RidesharingAdItemCallback. The delegate inflates each row's binding, fills
 * it from the item and passes row taps to the caller's listener.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.content.Context
import android.view.LayoutInflater
import coil.load
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.FormatTools
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.`is`.android.databinding.MaasRidesharingAdItemBinding

internal fun ridesharingAdsAdapter(
    context: Context,
    onClickListener: (RidesharingAdItem) -> Unit,
): AsyncListDifferDelegationAdapter<RidesharingAdItem> {
    val inflater = LayoutInflater.from(context)
    val adapterBuilder = AdapterBuilder<RidesharingAdItem>().apply {
        diffCallback(RidesharingAdItemCallback)
        withDataView(ridesharingItemDelegate(onClickListener))
    }

    // build receives the inflater that bindBinding uses to create every row binding.
    return adapterBuilder.build(inflater)
}

private fun ridesharingItemDelegate(
    onClickListener: (RidesharingAdItem) -> Unit,
): AdapterDelegateDataBuilder<RidesharingAdItem, RidesharingAdItem, MaasRidesharingAdItemBinding> {
    return AdapterDelegateDataBuilder<RidesharingAdItem, RidesharingAdItem, MaasRidesharingAdItemBinding>().apply {
        // attachToParent is false because RecyclerView adds the row view itself.
        bindBinding { inflater, parent -> MaasRidesharingAdItemBinding.inflate(inflater, parent, false) }
        bindLayout { item, binding, _ ->
            binding.data = item

            // Without a distance the text view is cleared, so a recycled row does not show the
            // previous item's distance.
            binding.distance.text = item.distance?.let { distance ->
                FormatTools.formatDistance(binding.root.context, distance.toLong(), true)
            }

            binding.brandIcon.load(item.operator.logoUrl)
        }
        bindEvents { item, binding ->
            binding.rootView.setOnClickListener {
                // item() is called inside the handler, so it is read when the row is tapped, not
                // when the listener is set.
                onClickListener(item())
            }
        }
    }
}
