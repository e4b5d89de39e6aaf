/*
 * Binds the bike park held by a view-binding view holder into that holder's item binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding

internal class AroundMeAdapterBikeDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<BikePark, AroundMeBottomSheetItemBikeParkBinding>
): (List<Any>) -> Unit
{
    // Payloads are never read, so every call, including a partial update, hands the whole current
    // item to setData.
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
    }
}
