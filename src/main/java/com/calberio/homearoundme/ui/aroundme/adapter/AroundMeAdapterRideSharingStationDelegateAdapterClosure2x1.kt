/*
 * Adapts a click listener to a no-argument function: each call reads the item the view holder is
 * bound to at that moment and passes it to the listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

internal class AroundMeAdapterRideSharingStationDelegateAdapterClosure2x1(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingStation, AroundMeBottomSheetItemRideSharingStationBinding>,
) : () -> Unit {
    override fun invoke() = onClick()

    private fun onClick() {
        // holder.item is read at click time, so a recycled holder reports its current station, not
        // an earlier one.
        onClickListener(holder.item)
    }
}
