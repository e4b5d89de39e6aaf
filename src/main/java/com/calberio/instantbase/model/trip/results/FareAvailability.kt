/*
 * Three-level availability state for a fare: no, partial or yes.
 */
package com.calberio.instantbase.model.trip.results

enum class FareAvailability {
    NO,
    PARTIAL,
    YES
}
