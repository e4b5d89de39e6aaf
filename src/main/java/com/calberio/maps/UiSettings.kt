package com.calberio.maps

/**
 * Runtime counterparts of several MapOptions flags. Each one can be read and changed after the map
 * exists.
 */
interface UiSettings {

    /** Whether the map toolbar is enabled. */
    var isMapToolbarEnabled: Boolean

    /** Whether the zoom buttons are enabled. */
    var isZoomControlsEnabled: Boolean

    /** Whether gestures to pinch-zoom are enabled. */
    var isZoomGesturesEnabled: Boolean

    /** Whether tilt gestures are enabled. */
    var isTiltGesturesEnabled: Boolean

    /** Whether rotate gestures are enabled. */
    var isRotateGesturesEnabled: Boolean

    /** Whether the compass is enabled. */
    var isCompassEnabled: Boolean

    /** Whether the my-location button is enabled. */
    var isMyLocationButtonEnabled: Boolean
}
