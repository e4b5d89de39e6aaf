/*
 * Distinguishes one-way, round-trip and multi-trip bookings as a closed set.
 */
package com.`is`.android.data.userjourney.model

enum class TripKind {
    ONE_WAY,
    ROUND_TRIP,
    MULTI_TRIP
}
