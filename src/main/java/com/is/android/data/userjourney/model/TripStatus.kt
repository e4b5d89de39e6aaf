/*
 * Lists trip lifecycle states, with separate cancellation, waiting-list and expiry outcomes.
 */
package com.`is`.android.data.userjourney.model

enum class TripStatus {
    PLANNED,
    INPROGRESS,
    INSESSION,
    COMPLETED,
    CANCELED,
    CANCELPENDING,
    INVALID,
    ONWAITINGLIST,
    EXPIRED,
    CANCELLEDWITHPENALTY,
    CANCELLEDBYPTO,
    LATECANCELLATION
}
