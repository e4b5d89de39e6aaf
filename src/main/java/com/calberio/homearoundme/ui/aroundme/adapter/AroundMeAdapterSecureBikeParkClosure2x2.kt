/*
 * Fills a secure bike park row from the holder's current item. It sets the icon's colour and
 * branding, the title, the secured stand count and the distance; payloads are ignored.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding

internal class AroundMeAdapterSecureBikeParkClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<SecureBikePark, AroundMeBottomSheetItemSecureBikeParkBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The with block brings the applyColorAndBranding extension into scope for the icon view.
        with(AroundMeDataBindingAdapters) { holder.binding.icon.applyColorAndBranding(
            holder.item.iconRes,
            holder.item.colorRes,
            holder.item.brand
        ) }
        // A brand name takes priority; when brand is null, the park's own name is shown.
        holder.binding.title.text = holder.item.brand?.name ?: holder.item.name
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        holder.binding.secureBikeStands.text =
            holder.binding.root.context.resources.getQuantityString(
                R.plurals.secure_bikes_secured_count,
                holder.item.secureBikeStands,
                holder.item.secureBikeStands
            )
        // Zero or negative counts hide the label instead of showing an empty count.
        holder.binding.secureBikeStands.isVisible = holder.item.secureBikeStands > 0
        // The distance is inserted as it stands, followed by " m"; for example, 250 becomes "250
        // m".
        holder.binding.distance.text = "${holder.item.distance} m"
    }
}
