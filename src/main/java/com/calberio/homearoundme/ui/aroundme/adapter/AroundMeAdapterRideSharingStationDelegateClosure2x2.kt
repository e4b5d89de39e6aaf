/*
 * Binds a ride sharing station row. It hands the station to the data-binding layout, then connects
 * the nested lines list to the given view pool and adapter before giving that adapter the
 * station's lines.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

/**
 * Binds the station and its lines to the view holder
 */
internal class AroundMeAdapterRideSharingStationDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingStation, AroundMeBottomSheetItemRideSharingStationBinding>,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val adapter: AsyncListDifferDelegationAdapter<Transport>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so any update rebinds the whole row.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
        // The pool is set before the adapter, so nested line rows come from the given pool and can
        // be reused by other rows that use the same pool.
        holder.binding.linesRecycler.setRecycledViewPool(viewPool)
        holder.binding.linesRecycler.adapter = adapter
        // Setting items submits the list to the adapter's async differ, which compares it with the
        // previous list before updating rows.
        adapter.items = holder.item.lines
    }
}
