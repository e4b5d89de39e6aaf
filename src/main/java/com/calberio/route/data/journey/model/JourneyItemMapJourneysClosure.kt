package com.calberio.route.data.journey.model

import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport

// True for a single-path journey whose path is made by scooter
internal object JourneyItemMapJourneysClosure : (Journey) -> Boolean {
    /**
     * The size check comes first, so a journey with a scooter path plus any other path returns
     * false.
     */
    override fun invoke(journey: Journey): Boolean =
        journey.paths.size == 1
            && journey.paths.any { (it.transport as? Transport.Mode)?.mode == Modes.SCOOTER }
}
