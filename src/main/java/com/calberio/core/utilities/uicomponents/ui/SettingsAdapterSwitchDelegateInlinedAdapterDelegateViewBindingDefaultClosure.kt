/*
 * Tells the delegate which list entries it handles: only SettingsItem.Switch instances match, and
 * the list and position play no part.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterSwitchDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = when (item) {
        is SettingsItem.Switch -> true
        else -> false
    }
}
