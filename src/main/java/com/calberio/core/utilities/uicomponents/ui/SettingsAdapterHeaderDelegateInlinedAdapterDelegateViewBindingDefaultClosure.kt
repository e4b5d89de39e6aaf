/*
 * Type predicate for the header delegate. It matches only SettingsItem.Header, and the list and
 * position are not consulted.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<Any>, position: Int) = item is SettingsItem.Header
}
