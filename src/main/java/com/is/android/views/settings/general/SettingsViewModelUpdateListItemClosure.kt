/*
 * Predicate that matches any list item sharing the captured SettingsItem's id, whatever its other
 * fields hold.
 */
package com.`is`.android.views.settings.general

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class SettingsViewModelUpdateListItemClosure(private val settingsItem: SettingsItem) : (SettingsItem) -> Boolean {
    override fun invoke(item: SettingsItem): Boolean {
        return item.id == settingsItem.id
    }
}
