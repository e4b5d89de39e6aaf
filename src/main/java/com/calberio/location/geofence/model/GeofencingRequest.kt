/*
 * Groups geofences with an initial-trigger bitmask that defaults to ENTER or DWELL (1 or 4 gives
 * 5), and its Builder accumulates geofences into its own mutable list.
 */
package com.calberio.location.geofence.model

class GeofencingRequest constructor(
    val initialTrigger: Int = INITIAL_TRIGGER_ENTER or INITIAL_TRIGGER_DWELL,
    val geofences: List<Geofence> = mutableListOf()
) {
    companion object {
        const val INITIAL_TRIGGER_ENTER = 1
        const val INITIAL_TRIGGER_EXIT = 2
        const val INITIAL_TRIGGER_DWELL = 4
    }

    data class Builder(
            internal var initialTrigger: Int = INITIAL_TRIGGER_ENTER or INITIAL_TRIGGER_DWELL,
            internal var geofences: MutableList<Geofence> = mutableListOf()
    ) {
        fun setInitialTrigger(initialTrigger: Int) = this.also { this.initialTrigger = initialTrigger }
        fun addGeofences(geofences: List<Geofence>) = this.also { this.geofences.addAll(geofences) }
        fun addGeofence(geofence: Geofence) = this.also { this.geofences.add(geofence) }

        /**
         * Passes the builder's list itself rather than a copy, so geofences added to the builder
         * after build also appear in the built request.
         */
        fun build() = GeofencingRequest(
                initialTrigger,
                geofences
        )
    }
}
