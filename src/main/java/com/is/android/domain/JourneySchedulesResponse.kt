/*
 * Carries optional schedules and a realTime flag, both null by default.
 */
package com.`is`.android.domain

import com.`is`.android.domain.trip.results.Schedule

data class JourneySchedulesResponse(
    val schedules: List<Schedule>? = null,
    val realTime: Boolean? = null
)
