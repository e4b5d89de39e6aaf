/*
 * Non-null form of EarlyPickupJourneyResponse, built only when a solution was found.
 */
package com.`is`.android.data.userjourney.model

data class EarlyPickupJourney(
    val sessionId: String,
    val userJourney: UserJourneyResponse,
    val status: String
)

/**
 * Status NoSolutionFound throws IllegalStateException with the first warning message, or empty
 * text; otherwise a null field makes !! throw NullPointerException.
 */
fun EarlyPickupJourneyResponse.toEarlyPickupJourney() = if (status == "NoSolutionFound") {
    throw IllegalStateException(userJourney?.warningMessages?.firstOrNull().orEmpty())
} else EarlyPickupJourney(
    sessionId = sessionId!!,
    userJourney = userJourney!!,
    status = status!!
)
