/*
 * Tracking callback that records a Wootric event for the settings screen on the given
 * TrackBuilder.
 */
package com.`is`.android.views.settings.general

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.WootricEvents

internal object SettingsViewModelLaunchWootricClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.wootric(WootricEvents.SETTINGS)
    }
}
