/*
 * Declares a map API for adding tile overlays, markers, circles, polygons and polylines, moving or
 * animating the camera, styling and padding the map, and registering event callbacks. Camera
 * changes are built with CameraUpdateFactory and passed to moveCamera or animateCamera. Listeners
 * declared as fun interface can be passed as Kotlin lambdas; the others need an object that
 * implements every method. The map type can be set either as an Int code through mapType or as a
 * MapType through setMapType.
 */
package com.calberio.maps

import android.location.Location
import android.view.View
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MapStyleOptions
import com.calberio.maps.model.MapType
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.PolygonOptions
import com.calberio.maps.model.Polyline
import com.calberio.maps.model.PolylineOptions
import com.calberio.maps.model.TileOverlay
import com.calberio.maps.model.TileOverlayOptions

interface MapKit {

    companion object {

        /**
         * Codes 0 to 4 for the mapType property. Because mapType is a plain Int, any other value
         * also compiles.
         */
        const val MAP_TYPE_NONE = 0

        const val MAP_TYPE_NORMAL = 1

        const val MAP_TYPE_SATELLITE = 2

        const val MAP_TYPE_TERRAIN = 3

        const val MAP_TYPE_HYBRID = 4
    }


    /**
     * Has two methods, so it cannot be written as a lambda.
     */
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    interface OnCameraMoveCanceledListener {
        fun onCameraMoveCanceled()
    }

    fun interface OnCameraMoveStartedListener {

        companion object {
            /**
             * Values passed as cameraMoveStarted to onCameraMoveStarted. They say whether a
             * gesture, an API animation or a developer animation began the move.
             */
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }

        fun onCameraMoveStarted(cameraMoveStarted: Int)
    }

    interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMapClickListener {
        fun onMapClick(position: LatLng)
    }

    interface OnCircleClickListener {
        fun onCircleClick(circle: Circle)
    }

    interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    interface OnInfoWindowCloseListener {
        fun onInfoWindowClose(marker: Marker)
    }

    interface OnInfoWindowLongClickListener {
        fun onInfoWindowLongClick(marker: Marker)
    }

    fun interface OnMapLongClickListener {
        fun onMapLongClick(position: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker)
        fun onMarkerDrag(marker: Marker)
        fun onMarkerDragEnd(marker: Marker)
    }

    fun interface OnPolygonClickListener {
        fun onPolygonClick(polygon: Polygon)
    }

    interface OnPolylineClickListener {
        fun onPolylineClick(polyline: Polyline)
    }

    /**
     * Both methods return a non-null View, so an implementation has to build a view for each
     * marker it is asked about.
     */
    interface InfoWindowAdapter {
        fun getInfoContents(marker: Marker): View
        fun getInfoWindow(marker: Marker): View
    }

    /**
     * Has a single method but is not a fun interface, so Kotlin callers need an object expression
     * rather than a lambda.
     */
    interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    interface OnMyLocationClickListener {
        fun onMyLocationClick(location: Location)
    }

    /**
     * The only add method with a nullable result, so callers must handle null here.
     */
    fun addTileOverlay(tile: TileOverlayOptions): TileOverlay?

    fun addMarker(marker: MarkerOptions): Marker

    fun addCircle(circle: CircleOptions): Circle

    fun addPolygon(polygon: PolygonOptions): Polygon

    fun addPolyline(polyline: PolylineOptions): Polyline

    fun animateCamera(cameraUpdate: CameraUpdate)

    fun clear()

    /**
     * Has no setter; the camera changes only through moveCamera or animateCamera.
     */
    val cameraPosition: CameraPosition

    val uiSettings: UiSettings

    val projection: Projection

    var isMyLocationEnabled: Boolean

    fun moveCamera(cameraUpdate: CameraUpdate)

    /**
     * Two ways to change the same setting: this property takes the MAP_TYPE_ codes above, and
     * setMapType takes a MapType value.
     */
    var mapType: Int

    fun setMapType(type: MapType)

    fun setMapStyle(mapStyleOptions: MapStyleOptions): Boolean

    /**
     * Takes four separate Ints in left, top, right, bottom order, so a swapped order still
     * compiles.
     */
    fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)

    /**
     * Every listener setter takes a non-null argument, so no method here clears a listener by
     * passing null.
     */
    fun setOnCameraIdleListener(listener: OnCameraIdleListener)

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener)

    fun setOnCameraMoveListener(listener: OnCameraMoveListener)

    fun setOnCameraMoveCanceledListener(listener: OnCameraMoveCanceledListener)

    fun setOnMapClickListener(listener: OnMapClickListener)

    fun setOnCircleClickListener(listener: OnCircleClickListener)

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener)

    fun setOnInfoWindowCloseListener(listener: OnInfoWindowCloseListener)

    fun setOnInfoWindowLongClickListener(listener: OnInfoWindowLongClickListener)

    fun setOnMapLongClickListener(listener: OnMapLongClickListener)

    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback)

    fun setOnMarkerClickListener(listener: OnMarkerClickListener)

    fun setOnMarkerDragListener(listener: OnMarkerDragListener)

    fun setOnPolygonClickListener(listener: OnPolygonClickListener)

    fun setOnPolylineClickListener(listener: OnPolylineClickListener)

    /**
     * Marked deprecated without a ReplaceWith, so the compiler warns callers but suggests no
     * replacement.
     */
    @Deprecated("Deprecated ong Google' side")
    fun setOnCameraChangeListener(listener: OnCameraChangeListener)

    fun stopAnimation()

}
