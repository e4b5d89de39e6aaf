/*
 * Builds the RecyclerView adapter for a bike station's rows and picks one of two row layouts by
 * item subtype. Available items get a clickable row, and unavailable items get a plain one. The
 * factory registers a diff callback and both delegates on an AdapterBuilder, then builds it with
 * an inflater taken from the given context. Each delegate inflates its own binding, claims items
 * by a type check and hands the item to the binding as its data.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.databinding.BikeStationAvailableItemBinding
import com.`is`.android.databinding.BikeStationUnavailableItemBinding

fun bikeStationAdapter(context: Context, onItemClicked: (BikeStationItem.Available) -> Unit): AsyncListDifferDelegationAdapter<BikeStationItem> {
    val layoutInflater = LayoutInflater.from(context)

    return AdapterBuilder<BikeStationItem>().apply {
        // The adapter is an AsyncListDifferDelegationAdapter, so setItems diffs each new list
        // against the current one with this callback instead of rebinding every row.
        diffCallback(BikeStationItemDiffCallback)

        withDataView(availableDelegate(onItemClicked))

        withDataView(unavailableDelegate())
    }.build(layoutInflater)
}

private fun availableDelegate(onItemClicked: (BikeStationItem.Available) -> Unit) =
    AdapterDelegateDataBuilder<BikeStationItem.Available, BikeStationItem, BikeStationAvailableItemBinding>().apply {
        bindBinding { layoutInflater, viewGroup ->
            BikeStationAvailableItemBinding.inflate(layoutInflater, viewGroup, false)
        }
        // The two type checks decide which delegate owns an item, and an item of neither subtype
        // matches no delegate.
        whenViewMatches { item -> item is BikeStationItem.Available }
        bindLayout { item, binding, _ ->
            binding.data = item
        }
        bindEvents { item, binding ->
            binding.root.setOnClickListener { onItemClicked(item()) }
        }
    }

private fun unavailableDelegate() = AdapterDelegateDataBuilder<BikeStationItem.Unavailable, BikeStationItem, BikeStationUnavailableItemBinding>().apply {
    bindBinding { layoutInflater, viewGroup ->
        BikeStationUnavailableItemBinding.inflate(layoutInflater, viewGroup, false)
    }
    whenViewMatches { item -> item is BikeStationItem.Unavailable }
    bindLayout { item, binding, _ ->
        binding.data = item
    }
}
