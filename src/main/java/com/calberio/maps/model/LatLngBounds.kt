/*
 * Wraps Google's bounds: center, contains and including each convert this box and the point to
 * Google types, compute there, and convert back, so every call builds new objects.
 */
package com.calberio.maps.model

import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.google.android.gms.maps.model.LatLngBounds as GMSLatLngBounds

/**
 * A latitude/longitude rectangle given by its south-west and north-east corners. Containment,
 * centre and the builder follow the Google Maps rules (a box may cross the antimeridian).
 */
data class LatLngBounds(
    val southwest: LatLng,
    val northeast: LatLng
) {
    val center: LatLng
        get() = toGoogle().center.toModel()

    operator fun contains(point: LatLng): Boolean = toGoogle().contains(point.toGoogle())

    /**
     * Returns a new box; this one is immutable and unchanged.
     */
    fun including(point: LatLng): LatLngBounds = toGoogle().including(point.toGoogle()).toModel()

    /**
     * Grows a box around the included points; build() throws IllegalStateException when no point
     * was included.
     */
    class Builder {
        // The Google builder keeps the running extremes of every included point.
        private val delegate = GMSLatLngBounds.Builder()

        fun include(point: LatLng): Builder = apply { delegate.include(point.toGoogle()) }

        fun build(): LatLngBounds = delegate.build().toModel()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
