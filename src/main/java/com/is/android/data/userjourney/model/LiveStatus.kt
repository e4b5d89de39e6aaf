/*
 * Lists the stages a live journey can report, from waiting through completion, plus UNKNOWN.
 */
package com.`is`.android.data.userjourney.model

enum class LiveStatus {
    IN_PROGRESS,
    COMPLETED,
    WAITING,
    VEHICLE_INCOMING,
    UNKNOWN
}
