/*
 * Predicate that matches list items to the held settings item by id alone, whatever their other
 * fields hold.
 */
package com.`is`.android.views.settings.developer

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class DeveloperSettingsViewModelUpdateListItemClosure(
        private val settingsItem: SettingsItem
) : (SettingsItem) -> Boolean {

    override operator fun invoke(item: SettingsItem): Boolean = item.id == settingsItem.id
}
