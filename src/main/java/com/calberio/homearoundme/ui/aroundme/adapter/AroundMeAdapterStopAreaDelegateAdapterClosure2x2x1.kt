/*
 * Adapts a click listener to a no-argument function for stop area rows: each call passes the
 * holder's currently bound stop area to the listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

internal class AroundMeAdapterStopAreaDelegateAdapterClosure2x2x1(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<StopArea, AroundMeBottomSheetItemLineStopAreaBinding>,
) : () -> Unit {
    override fun invoke() = onClick()

    private fun onClick() {
        // The item is read at click time, so a recycled holder reports its current stop area.
        onClickListener(holder.item)
    }
}
