/*
 * Handles a tap on a line stop point row by passing the row's item to a listener supplied by the
 * caller.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal class LineStopPointClickAction(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<ClusteredLineStopPoint, AroundMeBottomSheetItemLineStopPointBinding>
) : () -> Unit {

    override fun invoke() {
        click()
    }

    /**
     * The item is read from the holder at click time, not at construction, so a recycled holder
     * reports the item it is bound to now.
     */
    private fun click() {
        onClickListener(holder.item)
    }

}
