/*
 * Binds a ParkAndRide item into its row when invoked; the payload list is ignored, so every bind
 * resets all the row's data.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding

internal class AroundMeAdapterParkAndRideDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<ParkAndRide, AroundMeBottomSheetItemParkAndRideBinding>
) : (List<*>) -> Unit {

    override operator fun invoke(it: List<*>) {
        // The holder's current item is read on each call, so one instance stays valid after the
        // holder is rebound.
        holder.binding.setData(holder.item)
    }
}
