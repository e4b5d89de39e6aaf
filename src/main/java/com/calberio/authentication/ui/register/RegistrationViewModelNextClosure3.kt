/*
 * Stateless singleton that calls the TrackBuilder's mixpanel step, passing a block that sets
 * nothing.
 */
package com.calberio.authentication.ui.register

import com.calberio.sdktagmanager.TrackBuilder

internal object RegistrationViewModelNextClosure3 : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel { }
    }
}
