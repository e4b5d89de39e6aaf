package com.calberio.authentication.ui.register

import com.calberio.sdktagmanager.TrackBuilder

internal object RegistrationViewModelDoRegisterClosure1x2x1 : (TrackBuilder) -> Unit {
    /**
     * Sends the event with no extra properties.
     */
    override fun invoke(track: TrackBuilder) {
        // Sent to Mixpanel without extra properties
        track.mixpanel { }
    }
}
