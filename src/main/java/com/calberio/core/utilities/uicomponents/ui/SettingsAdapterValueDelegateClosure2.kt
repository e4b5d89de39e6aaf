/*
 * Sets up a view holder: a root click passes the item to its own action, and each bind copies the
 * current item into the binding's data.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding

internal object SettingsAdapterValueDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.Value<*>, SettingsItemValueBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Value<*>, SettingsItemValueBinding>) {
        holder.binding.root.setOnClickListener {
            // Reads holder.item when the click happens, so it acts on the item currently bound.
            holder.item.action.invoke(holder.item)
        }
        holder.bind {
            holder.binding.data = holder.item
        }
    }
}
