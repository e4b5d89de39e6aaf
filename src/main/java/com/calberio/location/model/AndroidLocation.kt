/*
 * Wraps a platform location object behind the Location interface and forwards every property read
 * and write to it, so a change made through either view is seen by both. The companion's wrap and
 * unwrap convert between the two types without copying.
 */
package com.calberio.location.model

class AndroidLocation(private var delegate: android.location.Location) : Location {

    override var provider: String?
        get() = delegate.provider
        set(value) {
            delegate.provider = value
        }

    override var time: Long
        get() = delegate.time
        set(value) {
            delegate.time = value
        }

    override var latitude: Double
        get() = delegate.latitude
        set(value) {
            delegate.latitude = value
        }

    override var longitude: Double
        get() = delegate.longitude
        set(value) {
            delegate.longitude = value
        }

    override var altitude: Double
        get() = delegate.altitude
        set(value) {
            delegate.altitude = value
        }

    override var speed: Float
        get() = delegate.speed
        set(value) {
            delegate.speed = value
        }

    override var bearing: Float
        get() = delegate.bearing
        set(value) {
            delegate.bearing = value
        }

    override var accuracy: Float
        get() = delegate.accuracy
        set(value) {
            delegate.accuracy = value
        }

    override val elapsedRealtimeNanos: Long
        get() = delegate.elapsedRealtimeNanos

    companion object {
        /**
         * Creates a new wrapper each time, so wrapping one object twice gives two wrappers that
         * share the same delegate.
         */
        fun wrap(delegate: android.location.Location): Location =
            AndroidLocation(delegate = delegate)

        /**
         * Returns the wrapped object itself, and throws ClassCastException for any Location that
         * is not an AndroidLocation.
         */
        fun unwrap(wrapped: Location): android.location.Location =
            (wrapped as AndroidLocation).delegate
    }
}
