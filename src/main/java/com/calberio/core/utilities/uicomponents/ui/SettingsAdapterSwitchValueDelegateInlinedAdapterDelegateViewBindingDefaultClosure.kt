/*
 * Matches only SettingsItem.SwitchValue entries for this delegate, and the list and position
 * arguments play no part.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterSwitchValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure: (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = when (item) {
        is SettingsItem.SwitchValue -> true
        else -> false
    }
}
