package com.calberio.repository.journey.data.model

import com.calberio.model.core.data.transport.CrowdSourcingReport

/**
 * Response model for journey schedules
 */
data class JourneySchedulesResponse(
    val schedules: List<Schedule>? = null,
    val realTime: Boolean? = null,
    val crowdSourcingReport: CrowdSourcingReport? = null
)
