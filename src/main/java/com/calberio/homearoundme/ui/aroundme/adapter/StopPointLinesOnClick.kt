/*
 * Click handler for a stop point's nested lines that reports the stop point itself, not a line, to
 * the listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

internal class StopPointLinesOnClick(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<StopPoint, AroundMeBottomSheetItemStopPointBinding>
) : () -> Unit {
    /**
     * The item is read at click time, so a recycled holder reports its current stop point.
     */
    override fun invoke() {
        onClickListener.invoke(holder.item)
    }
}
