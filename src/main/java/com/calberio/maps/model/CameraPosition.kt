/*
 * Describes the camera as an immutable value: the builder and both factories produce the private
 * Value, a data class, so two positions with the same four fields are equal.
 */
package com.calberio.maps.model

/**
 * Where the camera looks: target, zoom level, tilt and bearing in degrees.
 */
interface CameraPosition {
    val target: LatLng
    val zoom: Float
    val tilt: Float
    val bearing: Float

    private data class Value(
        override val target: LatLng,
        override val zoom: Float,
        override val tilt: Float,
        override val bearing: Float
    ) : CameraPosition

    class Builder {
        private var target: LatLng? = null
        /**
         * Zoom, tilt and bearing stay 0 when their setters are never called.
         */
        private var zoom = 0f
        private var tilt = 0f
        private var bearing = 0f

        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Float) = apply { this.zoom = zoom }
        fun tilt(tilt: Float) = apply { this.tilt = tilt }
        fun bearing(bearing: Float) = apply { this.bearing = bearing }

        /**
         * Throws IllegalStateException when no target was set.
         */
        fun build(): CameraPosition = Value(checkNotNull(target) { "target not set" }, zoom, tilt, bearing)
    }

    companion object {
        @JvmStatic
        fun fromLatLngZoom(latLng: LatLng, zoom: Float): CameraPosition = Value(latLng, zoom, 0f, 0f)

        @JvmStatic
        fun fromLatLngBearingZoom(latLng: LatLng, bearing: Float, zoom: Float): CameraPosition =
            Value(latLng, zoom, 0f, bearing)
    }
}
