/*
 * Binds the bike rental agency held by a view-binding view holder into that holder's item binding
 * on each bind call.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding

internal class AroundMeAdapterBikeRentalAgencyDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<BikeRentalAgency, AroundMeBottomSheetItemBikeRentalAgencyBinding>
): (List<Any>) -> Unit
{
    // The payload list is not read, so even a partial update rebinds the whole item.
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
    }
}
