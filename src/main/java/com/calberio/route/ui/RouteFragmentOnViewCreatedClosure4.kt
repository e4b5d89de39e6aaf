/*
 * Asks the tracking builder to batch the results display event when invoked; it holds no state.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.BatchEvents

internal object RouteFragmentOnViewCreatedClosure4 : Function1<TrackBuilder, Unit> {
    override fun invoke(p1: TrackBuilder) {
        p1.batch(BatchEvents.RESULTS_DISPLAY.value)
    }
}
