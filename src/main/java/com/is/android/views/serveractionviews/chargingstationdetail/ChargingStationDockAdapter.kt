/*
 * Builds an AsyncListDifferDelegationAdapter through AdapterBuilder with one data delegate. Each
 * dock row binds its dock to the layout and inflates one socket row per socket into its sockets
 * container.
 */
package com.`is`.android.views.serveractionviews.chargingstationdetail

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.core.util.adapters.DiffCallback
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem
import com.`is`.android.databinding.ChargingStationDockItemBinding
import com.`is`.android.databinding.ChargingStationDockSocketItemBinding

/**
 * One row per dock, listing its sockets under it.
 */
fun chargingStationDockAdapter(context: Context): AsyncListDifferDelegationAdapter<DockItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<DockItem>().apply {
        diffCallback(DiffCallback())
        withDataView(dockDelegate())
    }.build(inflater)
}

private fun dockDelegate() = AdapterDelegateDataBuilder<DockItem, DockItem, ChargingStationDockItemBinding>().apply {
    // Not attached here; the adapter attaches the row.
    bindBinding { layoutInflater, viewGroup ->
        ChargingStationDockItemBinding.inflate(layoutInflater, viewGroup, false)
    }
    bindLayout { item, binding, _ ->
        binding.data = item
        // Rows are recycled, so the sockets of a previous dock are removed first.
        binding.sockets.removeAllViews()
        // A dock with 3 sockets gets 3 socket rows, each attached to the container as it is
        // inflated. With no sockets the container stays empty.
        item.socket.forEach { socket ->
            ChargingStationDockSocketItemBinding.inflate(LayoutInflater.from(binding.root.context), binding.sockets, true)
                .data = socket
        }
    }
}
