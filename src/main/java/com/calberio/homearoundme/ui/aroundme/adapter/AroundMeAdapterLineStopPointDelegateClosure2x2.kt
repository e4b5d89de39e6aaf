/*
 * Binds a clustered line stop point into its row when invoked, ignoring the payload list: it sets
 * the binding data and the mode icon, then gives the nested lines recycler a fresh adapter.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal class AroundMeAdapterLineStopPointDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<ClusteredLineStopPoint, AroundMeBottomSheetItemLineStopPointBinding>,
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : (List<*>) -> Unit {

    override operator fun invoke(it: List<*>) {
        with(holder) {
            binding.setData(item)
            binding.icon.setDrawableFor(item.mode)
            // A new adapter is built on every bind, with a click action that gets the outer
            // listener and this holder.
            val linesAdapter = linesAdapter(
                context,
                LineStopPointClickAction(onClickListener, this)
            )
            with(binding) {
                // The shared pool passed in lets nested line rows be reused across all stop point
                // rows.
                linesRecycler.setRecycledViewPool(viewPool)
                linesRecycler.adapter = linesAdapter
                // Lines are set only after the adapter is attached, and come from the filtered
                // list rather than every line.
                linesAdapter.setItems(item.filteredLines)
            }
        }
    }
}
