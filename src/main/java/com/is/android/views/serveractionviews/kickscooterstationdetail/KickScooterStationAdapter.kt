/*
 * Builds the list adapter for kick scooter station rows, choosing one of two row layouts by the
 * item's subtype. Available stations get a row that is clickable and passes its item to the
 * caller's callback. Unavailable stations get a display-only row. A diff callback lets the adapter
 * compare an old list with a new one when items are replaced.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.`is`.android.databinding.KickscooterStationAvailableItemBinding
import com.`is`.android.databinding.KickscooterStationUnavailableItemBinding

/**
 * Factory to provide a display for the [KickScooterStationItem]
 */
fun kickScooterStationAdapter(
    context: Context,
    onItemClicked: (item: KickScooterStationItem.Available) -> Unit
): AsyncListDifferDelegationAdapter<KickScooterStationItem> {
    // One inflater is made from the context and handed to every delegate through build.
    val inflater = LayoutInflater.from(context)

    return AdapterBuilder<KickScooterStationItem>().apply {
        // The diff callback decides which rows changed or moved when a new list is passed to
        // setItems.
        diffCallback(KickScooterStationItemDiffCallback)
        withDataView(availableDelegate(onItemClicked))
        withDataView(unavailableDelegate())
    }.build(inflater)
}

private fun availableDelegate(
    onItemClicked: (item: KickScooterStationItem.Available) -> Unit
): AdapterDelegateDataBuilder<KickScooterStationItem.Available, KickScooterStationItem, KickscooterStationAvailableItemBinding> {
    return AdapterDelegateDataBuilder<KickScooterStationItem.Available, KickScooterStationItem, KickscooterStationAvailableItemBinding>().apply {
        bindBinding { inflater, parent ->
            KickscooterStationAvailableItemBinding.inflate(
                inflater,
                parent,
                false
            )
        }
        // Delegates are chosen by these predicates, so each item should match exactly one of the
        // two type checks here and below.
        whenViewMatches { item -> item is KickScooterStationItem.Available }
        bindLayout { item, binding, _ ->
            binding.data = item
        }
        bindEvents { item, binding ->
            binding.root.setOnClickListener {
                // The item is read through item() when the tap happens, not when the listener is
                // set.
                onItemClicked(item())
            }
        }
    }
}

/**
 * This delegate has no bindEvents, so unavailable rows do not respond to taps.
 */
private fun unavailableDelegate(): AdapterDelegateDataBuilder<KickScooterStationItem.Unavailable, KickScooterStationItem, KickscooterStationUnavailableItemBinding> {
    return AdapterDelegateDataBuilder<KickScooterStationItem.Unavailable, KickScooterStationItem, KickscooterStationUnavailableItemBinding>().apply {
        bindBinding { inflater, parent ->
            KickscooterStationUnavailableItemBinding.inflate(
                inflater,
                parent,
                false
            )
        }
        whenViewMatches { item -> item is KickScooterStationItem.Unavailable }
        bindLayout { item, binding, _ ->
            binding.data = item
        }
    }
}
