/*
 * Predicate that is true for any settings item whose id equals the captured switch's id.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class JourneySettingsViewModelAddAvoidTollsClosure1x2(private val switch: SettingsItem.Switch) :
    (SettingsItem) -> Boolean {
    override fun invoke(it: SettingsItem): Boolean = it.id == switch.id
}
