/*
 * Binds a point-of-sale row by giving the holder's current item to the binding's data variable; no
 * view is set directly here.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

internal class AroundMeAdapterPointOfSaleDelegateClosure2x2(private val holder: AdapterDelegateViewBindingViewHolder<PointOfSale, AroundMeBottomSheetItemPointOfSaleBinding>) :
    Function1<List<Any>, Unit> {
    /**
     * Any payloads are ignored, so each call rebinds from the full item.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.data = holder.item
    }
}
