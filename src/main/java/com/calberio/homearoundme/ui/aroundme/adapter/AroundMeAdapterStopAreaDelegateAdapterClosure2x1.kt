/*
 * Passes the holder's current stop area to the click listener whenever it is invoked.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

internal class AroundMeAdapterStopAreaDelegateAdapterClosure2x1(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<StopArea, AroundMeBottomSheetItemLineStopAreaBinding>
) : () -> Unit {
    /**
     * holder.item is read when the click fires, so a holder that has been rebound reports its
     * newest stop area.
     */
    override fun invoke() {
        onClickListener.invoke(holder.item)
    }
}
