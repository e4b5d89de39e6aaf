/*
 * Calls mixpanel on the given track builder with an empty block, so nothing is set inside it.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.TrackBuilder

internal object JourneySettingsViewModelAddSubscriptionInformationClosure2x1 : (TrackBuilder) ->Unit{
    override fun invoke(track: TrackBuilder) {
        track.mixpanel { }
    }
}
