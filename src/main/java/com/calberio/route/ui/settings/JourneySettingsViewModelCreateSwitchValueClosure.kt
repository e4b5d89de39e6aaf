/*
 * Maps a journey mode operator to its name as a CharSequence, the type joinToString's transform
 * parameter expects.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions

internal object JourneySettingsViewModelCreateSwitchValueClosure : (SettingsJourneyModeOptions.Operator) -> CharSequence {
    override fun invoke(it: SettingsJourneyModeOptions.Operator): CharSequence = it.name
}
