package com.calberio.route.data.journey.model

import java.util.Date

/**
 * Both dates are nullable when there is no previous or next item.
 */
data class JourneySetMetadata(
    /**
     * date of the previous item arrival
     */
    val previousArrivalDate: Date?,
    /**
     * start date of the next item
     */
    val nextStartDate: Date?,
)
