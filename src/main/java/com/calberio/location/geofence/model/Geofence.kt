/*
 * Immutable geofence description whose fields other than requestId are nullable, built directly or
 * through a mutable Builder whose setters return the builder for chaining. The transition
 * constants are distinct bit values 1, 2 and 4, so they can be OR-combined into transitionTypes.
 */
package com.calberio.location.geofence.model

import android.os.SystemClock

data class Geofence(
    val requestId: String,
    val transitionTypes: Int? = null,
    val expirationDuration: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val radius: Float? = null,
    val notificationResponsiveness: Int? = null,
    val loiteringDelay: Int? = null
) {
    companion object {
        /**
         * ENTER or DWELL gives 5, and all three together give 7.
         */
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val GEOFENCE_TRANSITION_DWELL = 4
        const val NEVER_EXPIRE: Long = -1
    }

    class Builder {
        private var requestId: String? = null
        private var transitionTypes: Int? = null
        private var expirationDuration: Long? = null
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var radius: Float? = null
        private var notificationResponsiveness: Int? = null
        private var loiteringDelay: Int? = null

        fun setRequestId(requestId: String?) = this.also { this.requestId = requestId }
        fun setTransitionTypes(transitionTypes: Int) = this.also { this.transitionTypes = transitionTypes }
        fun setExpirationDuration(expirationDuration: Long) = this.also {
            // Stores an absolute deadline on the elapsedRealtime clock rather than the duration
            // passed in, and any negative input becomes NEVER_EXPIRE (-1); for example, 60000 at
            // an uptime of 5000 stores 65000.
            this.expirationDuration = if (expirationDuration < 0) NEVER_EXPIRE else SystemClock.elapsedRealtime() + expirationDuration
        }

        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) = this.also {
            this.latitude = latitude
            this.longitude = longitude
            this.radius = radius
        }
        fun setNotificationResponsiveness(notificationResponsiveness: Int) = this.also { this.notificationResponsiveness = notificationResponsiveness }
        fun setLoiteringDelay(loiteringDelay: Int) = this.also { this.loiteringDelay = loiteringDelay }
        /**
         * Throws NullPointerException if setRequestId was never called or was given null, while
         * every other field may stay null.
         */
        fun build() = Geofence(
            requestId!!,
            transitionTypes,
            expirationDuration,
            latitude,
            longitude,
            radius,
            notificationResponsiveness,
            loiteringDelay)
    }
}
