/*
 * Matches list entries to the icon-value row type.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterIconValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    /**
     * Decides by runtime type only; the list and index are ignored, so every
     * SettingsItem.IconValue uses this row.
     */
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is SettingsItem.IconValue
    }
}
