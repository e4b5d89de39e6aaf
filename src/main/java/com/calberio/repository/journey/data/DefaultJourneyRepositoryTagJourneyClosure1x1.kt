package com.calberio.repository.journey.data

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

/** Empty Mixpanel track used when tagging a journey. */
internal object DefaultJourneyRepositoryTagJourneyClosure1x1 : (MixpanelTrackBuilder) -> Unit {
    /**
     * Adds nothing to the Mixpanel track; the builder is left unchanged.
     */
    override fun invoke(builder: MixpanelTrackBuilder) = Unit
}
