/*
 * Binds the bike sharing station held by a view-binding view holder into that holder's item
 * binding on each bind call.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

internal class AroundMeAdapterBikeSharingDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<BikeSharingStation, AroundMeBottomSheetItemBikeSharingStationBinding>
): (List<Any>) -> Unit
{
    // Payloads are ignored, so a partial update rebinds the whole current item through setData.
    override fun invoke(payloads: List<Any>)
    {
        holder.binding.setData(holder.item)
    }
}
