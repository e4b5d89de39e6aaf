/*
 * Fills a BI track builder with the view-journey event and nothing else.
 */
package com.calberio.repository.journey.data

import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.trackbuilder.BITrackBuilder

/** BI track sending the view-journey event. */
internal object DefaultJourneyRepositoryTagJourneyClosure1x2 : (BITrackBuilder) -> Unit {
    override fun invoke(builder: BITrackBuilder) {
        builder.event = BIEvents.VIEW_JOURNEY.value
    }
}
