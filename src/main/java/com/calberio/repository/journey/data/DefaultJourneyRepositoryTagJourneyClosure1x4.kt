package com.calberio.repository.journey.data

import com.calberio.sdktagmanager.trackbuilder.BatchTrackBuilder

/** Empty Batch track used when tagging a journey. */
internal object DefaultJourneyRepositoryTagJourneyClosure1x4 : (BatchTrackBuilder) -> Unit {
    /**
     * Adds nothing to the Batch track; the builder is left unchanged.
     */
    override fun invoke(builder: BatchTrackBuilder) = Unit
}
