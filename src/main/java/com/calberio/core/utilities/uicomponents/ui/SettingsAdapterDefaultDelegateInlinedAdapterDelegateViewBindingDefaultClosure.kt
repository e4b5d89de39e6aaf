/*
 * Type predicate for the default delegate. It is true only for SettingsItem.Default, and the list
 * and position are unused.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterDefaultDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<Any>, position: Int) = item is SettingsItem.Default
}
