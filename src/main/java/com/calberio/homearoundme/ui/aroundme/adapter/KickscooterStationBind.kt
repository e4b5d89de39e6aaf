/*
 * Binds a kick-scooter station row by handing the whole item to the generated binding's data
 * variable, leaving the layout's own expressions to fill the views.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBinding

internal class KickscooterStationBind(
    private val holder: AdapterDelegateViewBindingViewHolder<KickScooterStation, AroundMeBottomSheetItemKickscooterStationBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so each bind sets the full item again.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.setData(holder.item)
    }

}
