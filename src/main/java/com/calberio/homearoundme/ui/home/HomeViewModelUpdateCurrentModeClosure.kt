/*
 * Enables mixpanel and batch on a given TrackBuilder with empty blocks, setting no fields.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder

internal object HomeViewModelUpdateCurrentModeClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel { }
        track.batch { }
    }
}
