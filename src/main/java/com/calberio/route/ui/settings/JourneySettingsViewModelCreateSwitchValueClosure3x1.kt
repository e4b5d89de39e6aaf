/*
 * Predicate that is true for any settings item whose id equals the captured switch-value item's
 * id.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class JourneySettingsViewModelCreateSwitchValueClosure3x1(private val switch: SettingsItem.SwitchValue) :
    (SettingsItem) -> Boolean {
    override fun invoke(it: SettingsItem): Boolean = it.id == switch.id
}
