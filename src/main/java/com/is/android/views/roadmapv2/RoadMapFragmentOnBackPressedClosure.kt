/*
 * Stateless tracking callback that adds the back-from-roadmap event value to a batch on the given
 * TrackBuilder.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object RoadMapFragmentOnBackPressedClosure : (TrackBuilder) -> Unit {
    override fun invoke(it: TrackBuilder) {
        it.batch(Events.BACK_ROADMAP.value)
    }
}
