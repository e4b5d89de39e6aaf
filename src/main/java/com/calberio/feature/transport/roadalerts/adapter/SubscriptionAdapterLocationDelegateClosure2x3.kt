/*
 * Binds a location row from its alert's theme label and enabled flag; it ignores the payload list
 * it receives, so every call rebinds all three values.
 */
package com.calberio.feature.transport.roadalerts.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.transport.databinding.RoadalertItemLocationBinding

/**
 * Shows a theme label of the form "number - name" split in two views, otherwise the whole label.
 */
internal class SubscriptionAdapterLocationDelegateClosure2x3(
    val holder: AdapterDelegateViewBindingViewHolder<SubscriptionItem.Location, RoadalertItemLocationBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // Example: "12 - Centre" splits into "12" and "Centre", while "A - B - C" or a label
        // without the separator gives null.
        val segments = holder.item.value.themeLabel
            .split(" - ")
            .takeIf { it.count() == 2 }

        if (segments != null) {
            holder.binding.number.text = segments[0]
            holder.binding.value.text = segments[1]
        } else {
            // The number is cleared so a recycled row keeps no stale value.
            holder.binding.number.text = null
            holder.binding.value.text = holder.item.value.themeLabel
        }
        holder.binding.value.isChecked = holder.item.value.enabled
    }
}
