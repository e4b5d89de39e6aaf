/*
 * Wraps a click callback and a view holder as a no-argument function, so calling it hands the
 * holder's item to the callback.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal class AroundMeAdapterLineStopPointDelegateAdapterClosure2x1(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<ClusteredLineStopPoint, AroundMeBottomSheetItemLineStopPointBinding>
) : () -> Unit {

    override operator fun invoke() {
        // holder.item is read on each call, not when this object is built, so a rebound holder
        // reports its current stop point.
        onClickListener(holder.item)
    }
}
