package com.calberio.maps

import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLngBounds

/**
 * Class that stores parameters needed by the map instance when it is created.
 */
class MapOptions {
    /**
     * Every option starts null, meaning "not set", so only values set explicitly are passed to the
     * map. The public setters are private; use the chained builder methods instead.
     */
    var zOrderOnTop: Boolean? = null
        private set
    var useViewLifecycleInFragment: Boolean? = null
        private set
    /**
     * Stored as a raw Int and passed through unchecked.
     */
    var mapType: Int? = null
        private set

    /**
     * Initial camera position.
     */
    var cameraPosition: CameraPosition? = null

    var zoomControlsEnabled: Boolean? = null
        /**
         * Sets if zoom controls needed.
         */
        private set

    var compassEnabled: Boolean? = null
        /**
         * Sets if compass is enabled.
         */
        private set

    /**
     * Sets if scroll gestures are enabled.
     */
    var scrollGesturesEnabled: Boolean? = null
        private set

    /**
     * Sets if zoom gestures of map are enabled (pinch/zoom).
     */
    var zoomGesturesEnabled: Boolean? = null
        private set

    /**
     * Sets if tilt gestures are enabled.
     */
    var tiltGesturesEnabled: Boolean? = null
        private set

    /**
     * Sets if rotate gestures are enabled.
     */
    var rotateGesturesEnabled: Boolean? = null
        private set

    /**
     * Sets if scroll gesture are enabled during rotate/zoom.
     */
    var scrollGesturesEnabledDuringRotateOrZoom: Boolean? = null
        private set

    /**
     * Sets if lite mode is enabled.
     */
    var liteMode: Boolean? = null
        private set

    /**
     * Sets if map toolbar is shown.
     */
    var mapToolbarEnabled: Boolean? = null
        private set

    var ambientEnabled: Boolean? = null
        /**
         * Sets if ambient mode is supported.
         */
        private set

    /**
     * No check ties this to maxZoomPreference; the two are stored independently.
     */
    var minZoomPreference: Float? = null
        /**
         * Sets minimal zoom to keep map in.
         */
        private set

    var maxZoomPreference: Float? = null
        /**
         * Sets maximal zoom to keep map in.
         */
        private set

    /**
     * Geographic bounds to keep the camera in.
     */
    var latLngBoundsForCameraTarget: LatLngBounds? = null


    /**
     * Sets if Z-ordering is set on top.
     */
    fun zOrderOnTop(enabled: Boolean): MapOptions {
        zOrderOnTop = enabled
        return this
    }

    /**
     * Sets if fragment lifecycle is the view lifecycle.
     */
    fun useViewLifecycleInFragment(enabled: Boolean): MapOptions {
        useViewLifecycleInFragment = enabled
        return this
    }

    /**
     * Sets type of map.
     */
    fun mapType(type: Int): MapOptions {
        mapType = type
        return this
    }

    /**
     * Sets initial camera position.
     */
    fun camera(position: CameraPosition?): MapOptions {
        cameraPosition = position
        return this
    }

    /**
     * Sets if zoom controls needed.
     */
    fun zoomControlsEnabled(enabled: Boolean): MapOptions {
        zoomControlsEnabled = enabled
        return this
    }

    /**
     * Sets if compass is enabled.
     */
    fun compassEnabled(enabled: Boolean): MapOptions {
        compassEnabled = enabled
        return this
    }

    /**
     * Sets if scroll gestures are enabled.
     */
    fun scrollGesturesEnabled(enabled: Boolean): MapOptions {
        scrollGesturesEnabled = enabled
        return this
    }

    /**
     * Sets if zoom gestures of map are enabled (pinch/zoom).
     */
    fun zoomGesturesEnabled(enabled: Boolean): MapOptions {
        zoomGesturesEnabled = enabled
        return this
    }

    /**
     * Sets if tilt gestures are enabled.
     */
    fun tiltGesturesEnabled(enabled: Boolean): MapOptions {
        tiltGesturesEnabled = enabled
        return this
    }

    /**
     * Sets if rotate gestures are enabled.
     */
    fun rotateGesturesEnabled(enabled: Boolean): MapOptions {
        rotateGesturesEnabled = enabled
        return this
    }

    /**
     * Sets if scroll gesture are enabled during rotate/zoom.
     */
    fun scrollGesturesEnabledDuringRotateOrZoom(enabled: Boolean): MapOptions {
        scrollGesturesEnabledDuringRotateOrZoom = enabled
        return this
    }

    fun liteMode(enabled: Boolean): MapOptions {
        liteMode = enabled
        return this
    }

    fun mapToolbarEnabled(enabled: Boolean): MapOptions {
        mapToolbarEnabled = enabled
        return this
    }

    /**
     * Sets if ambient mode is supported.
     */
    fun ambientEnabled(enabled: Boolean): MapOptions {
        ambientEnabled = enabled
        return this
    }

    /**
     * Sets minimal zoom to keep map in.
     */
    fun minZoomPreference(zoom: Float): MapOptions {
        minZoomPreference = zoom
        return this
    }

    /**
     * Sets maximal zoom to keep map in.
     */
    fun maxZoomPreference(zoom: Float): MapOptions {
        maxZoomPreference = zoom
        return this
    }

    /**
     * Sets geographic bounds to keep the camera in.
     */
    fun latLngBoundsForCameraTarget(bounds: LatLngBounds?): MapOptions {
        latLngBoundsForCameraTarget = bounds
        return this
    }
}
