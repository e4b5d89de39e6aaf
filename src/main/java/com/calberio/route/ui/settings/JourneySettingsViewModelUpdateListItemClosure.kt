/*
 * Predicate that matches any settings item whose id equals the captured item's id, whatever its
 * other fields hold.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class JourneySettingsViewModelUpdateListItemClosure(
    private val settingsItem: SettingsItem,
) : (SettingsItem) -> Boolean {

    override fun invoke(it: SettingsItem): Boolean =
        it.id == settingsItem.id
}
