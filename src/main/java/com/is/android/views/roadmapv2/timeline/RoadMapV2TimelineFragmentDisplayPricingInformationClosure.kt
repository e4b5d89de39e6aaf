/*
 * Tracking closure that opens a mixpanel block on the given TrackBuilder but adds nothing to it.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.calberio.sdktagmanager.TrackBuilder

internal object RoadMapV2TimelineFragmentDisplayPricingInformationClosure: (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel {
            //nothing to do
        }
    }
}
