/*
 * Binds a stop point row the same way the stop area delegate does. The difference is that the
 * lines list takes its click handler from StopPointLinesOnClick and its items from
 * getFilteredLines().
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

internal class AroundMeAdapterStopPointDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<StopPoint, AroundMeBottomSheetItemStopPointBinding>,
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : (List<Any>) -> Unit {
    /**
     * payloads is ignored, and every bind replaces the nested adapter, so its list starts from
     * empty each time.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
        holder.binding.icon.setDrawableFor(holder.item.mode)
        val adapter: AsyncListDifferDelegationAdapter<Transport> =
            linesAdapter(holder.context, StopPointLinesOnClick(onClickListener, holder))
        val binding = holder.binding
        // Sharing one pool lets line views move between stop point rows as they scroll.
        binding.linesRecycler.setRecycledViewPool(viewPool)
        binding.linesRecycler.adapter = adapter

        adapter.items = holder.item.getFilteredLines()
    }
}
