/*
 * Tracking callback that sends a Xiti event for the settings screen, with XitiSettingsPage filling
 * in the page details.
 */
package com.`is`.android.views.settings.general

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiEvents

internal object SettingsViewModelOnViewLoadedClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.xiti(XitiEvents.SETTINGS.value, XitiSettingsPage)
    }
}
