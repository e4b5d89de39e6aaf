/*
 * Type predicate for the checkable circle list delegate. It matches only
 * SettingsItem.CheckableCircleList and ignores the list and position.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterCheckableCircleListDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<Any>, position: Int) = item is SettingsItem.CheckableCircleList
}
