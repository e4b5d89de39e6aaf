/*
 * Binds a TodZone row by handing the holder's current item to its binding. Payloads are not read,
 * so every bind, full or partial, rebinds the whole item.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding

internal class AroundMeAdapterTodZoneDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<TodZone, AroundMeBottomSheetItemZoneTodBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
    }
}
