/*
 * Setup for divider rows does nothing. A divider gets no click handler and no bound data, so its
 * inflated layout is shown as it is.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBinding

internal object SettingsAdapterDividerDelegateClosure2 :
  (AdapterDelegateViewBindingViewHolder<SettingsItem.Divider, SettingsItemDividerBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Divider, SettingsItemDividerBinding>) {
  }
}
