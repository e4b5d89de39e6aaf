/*
 * Binds a default item's title with its first lowercase letter capitalized, its icon, and the
 * icon's background tint taken from the item's color. The payload list is ignored, so every call
 * rebinds all three.
 */
package com.calberio.instantbase.rocket.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.rocket.DefaultItem
import com.calberio.instantbase.rocket.databinding.RocketDefaultItemBinding
import com.`is`.android.sharedextensions.getCompatColorList

import java.util.Locale

class DefaultBinder(private val holder: AdapterDelegateViewBindingViewHolder<DefaultItem, RocketDefaultItemBinding>) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        with(holder.binding) {
            title.text = holder.item.title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            icon.setImageResource(holder.item.iconRes)
            // Tints the background behind the icon, not the icon image itself.
            icon.backgroundTintList = root.context.getCompatColorList(holder.item.colorRes)
        }
    }
}
