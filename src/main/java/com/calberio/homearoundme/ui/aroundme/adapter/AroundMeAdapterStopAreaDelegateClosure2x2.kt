/*
 * Binds a stop area row by handing the item to the binding and setting its mode icon. It then
 * fills a nested lines list through a fresh adapter that shares a view pool with sibling rows.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

internal class AroundMeAdapterStopAreaDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<StopArea, AroundMeBottomSheetItemLineStopAreaBinding>,
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : (List<Any>) -> Unit {
    /**
     * payloads is not read, so each call rebinds the whole row and builds a new lines adapter.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
        holder.binding.icon.setDrawableFor(holder.item.mode)
        val adapter: AsyncListDifferDelegationAdapter<Transport> =
            linesAdapter(holder.context, AroundMeAdapterStopAreaDelegateAdapterClosure2x2x1(onClickListener, holder))
        val binding = holder.binding
        // The shared pool lets nested line rows be reused across stop area rows instead of being
        // inflated for each row.
        binding.linesRecycler.setRecycledViewPool(viewPool)
        binding.linesRecycler.adapter = adapter
        adapter.items = holder.item.filteredLines
    }
}
