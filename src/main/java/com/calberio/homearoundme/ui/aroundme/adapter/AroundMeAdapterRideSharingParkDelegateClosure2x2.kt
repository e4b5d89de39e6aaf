/*
 * Binds a ride-sharing park row by setting the binding's data variable to the holder's current
 * item; no view is written directly.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

internal class AroundMeAdapterRideSharingParkDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingPark, AroundMeBottomSheetItemRideSharingParkBinding>,
) : Function1<List<Any>, Unit> {
    /**
     * Payloads are ignored, so every call rebinds the full item.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.data = holder.item
    }
}
