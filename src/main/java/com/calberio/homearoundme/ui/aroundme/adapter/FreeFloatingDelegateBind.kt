/*
 * Fills one free-floating vehicle row in the around-me list from the item already set on the given
 * view holder. It writes the item's autonomy text, battery visibility, icon, title, distance and
 * description into the matching views of the row's binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding

internal class FreeFloatingDelegateBind(
    private val holder: AdapterDelegateViewBindingViewHolder<FreeFloatingVehicle, AroundMeBottomSheetItemFreeFloatingBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are never read, so every call, full or partial, rewrites all of the row's fields.
     */
    override fun invoke(payloads: List<Any>) {

        holder.binding.autonomy.text = holder.item.autonomyText()
        holder.binding.batteryGroup.isVisible = holder.item.canShowAutonomy()

        with(AroundMeDataBindingAdapters) {
        holder.binding.icon.setIconFromIconColorAndOperator(holder.item.iconRes, holder.item.colorRes, holder.item.brand)
        // A vehicle without a name falls back to its id as the data name.
        holder.binding.title.setBrandNameOrOperatorNameOrDataName(holder.item.brand, holder.item.name ?: holder.item.id)
        holder.binding.distance.distance(holder.item.distance)

        // Falls back to the mode name when the mode has no free-floating type name
        getFreeFloatingTypeNameRes(
            holder.item.mode
        )?.let { nameRes ->
            holder.binding.description.typeName(nameRes)
        } ?: holder.binding.description.modeName(holder.item.mode)
        }

    }

}
