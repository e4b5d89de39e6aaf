/*
 * Binds a default settings row. The click listener is set once per view holder, but it reads
 * holder.item when the click happens, so it acts on whichever item is bound at that moment.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBinding

internal object SettingsAdapterDefaultDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<SettingsItem.Default, SettingsItemDefaultBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Default, SettingsItemDefaultBinding>) {
    holder.binding.root.setOnClickListener { holder.item.action.invoke(holder.item) }
    // This block runs on every bind and pushes the current item into the data-binding variable.
    holder.bind {
      holder.binding.setData(holder.item)
    }
  }
}
