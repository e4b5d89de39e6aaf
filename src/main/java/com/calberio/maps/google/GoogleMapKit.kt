/*
 * Adapts a Google Maps SDK GoogleMap to the library's MapKit interface by holding it as delegate
 * and forwarding every call to it. Values going in are converted with toGoogle extensions, and
 * values coming out are wrapped in the Google* model adapters or converted with toModel, so
 * callers see only library types. Listener setters register lambdas that convert each SDK callback
 * argument before calling the caller's listener.
 */
package com.calberio.maps.google

import com.google.android.gms.maps.GoogleMap
import com.calberio.maps.CameraUpdate
import com.calberio.maps.MapKit
import com.calberio.maps.Projection
import com.calberio.maps.UiSettings
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.google.model.GoogleCameraPosition
import com.calberio.maps.google.model.GoogleCircle
import com.calberio.maps.google.model.GoogleMarker
import com.calberio.maps.google.model.GooglePolygon
import com.calberio.maps.google.model.GooglePolyline
import com.calberio.maps.google.model.GoogleTileOverlay
import com.calberio.maps.google.model.toGoogle
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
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

/**
 * Keeps no state of its own, so every property read and write goes straight to the delegate, and
 * two wrappers around one GoogleMap act on the same map.
 */
class GoogleMapKit(private val delegate: GoogleMap) : MapKit {

    /**
     * Calls GoogleProjection.wrap on each read instead of caching the result, so each read uses
     * the delegate's projection at that moment.
     */
    override val projection: Projection
        get() = GoogleProjection.wrap(delegate.projection)

    /**
     * Passes the raw integer through with no conversion, so values must already be the SDK's map
     * type constants; setMapType writes the same delegate field after converting a MapType.
     */
    override var mapType: Int
        get() {
            return delegate.mapType
        }
        set(value) {
            delegate.mapType = value
        }

    override var isMyLocationEnabled: Boolean
        get() {
            return delegate.isMyLocationEnabled
        }
        set(value) {
            delegate.isMyLocationEnabled = value
        }

    /**
     * Like projection and cameraPosition, this calls wrap on every access instead of storing the
     * result.
     */
    override val uiSettings: UiSettings
        get() = GoogleUiSettings.wrap(delegate.uiSettings)

    override val cameraPosition: CameraPosition
        get() = GoogleCameraPosition.wrap(delegate.cameraPosition)

    /**
     * Google returns null only when the marker could not be added, which fails here.
     */
    override  fun addMarker(marker: MarkerOptions): Marker = GoogleMarker.wrap(checkNotNull(delegate.addMarker(marker.toGoogle())))

    override fun addPolyline(polyline: PolylineOptions): Polyline =
        GooglePolyline.wrap(delegate.addPolyline(polyline.toGoogle()))

    override fun addPolygon(polygon: PolygonOptions): Polygon =
        GooglePolygon.wrap(delegate.addPolygon(polygon.toGoogle()))

    override fun addCircle(circle: CircleOptions): Circle =
        GoogleCircle.wrap(delegate.addCircle(circle.toGoogle()))

    /**
     * Returns the SDK's result unchanged, where false means the style could not be applied.
     */
    override fun setMapStyle(mapStyleOptions: MapStyleOptions): Boolean = delegate.setMapStyle(mapStyleOptions.toGoogle())

    override fun setMapType(type: MapType) {
        delegate.mapType = type.toGoogle()
    }

    /**
     * This is the only add method with a nullable result, and whatever GoogleTileOverlay.wrap
     * returns for the delegate's overlay is passed straight back.
     */
    override fun addTileOverlay(tile: TileOverlayOptions): TileOverlay? =
        GoogleTileOverlay.wrap(delegate.addTileOverlay(tile.toGoogle()))

    override fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        delegate.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * The update is converted by CameraUpdate.toGoogle, and the SDK throws for a bounds update
     * without width and height if the map has not yet been laid out.
     */
    override	fun moveCamera(cameraUpdate: CameraUpdate) {
        delegate.moveCamera(cameraUpdate.toGoogle())
    }

    /**
     * Uses the same conversion as moveCamera, but the SDK moves the camera over time, and
     * stopAnimation halts that movement.
     */
    override fun animateCamera(cameraUpdate: CameraUpdate) {
        delegate.animateCamera(cameraUpdate.toGoogle())
    }

    override	fun stopAnimation() {
        delegate.stopAnimation()
    }

    override	fun clear() {
        delegate.clear()
    }

    /**
     * Each setter registers a new lambda on the delegate, which replaces any listener set before
     * it; here the SDK's integer move reason is passed on unchanged.
     */
    override fun setOnCameraMoveStartedListener(listener: MapKit.OnCameraMoveStartedListener) {
        delegate.setOnCameraMoveStartedListener { listener.onCameraMoveStarted(it) }
    }

    override fun setOnCameraMoveListener(listener: MapKit.OnCameraMoveListener) {
        delegate.setOnCameraMoveListener { listener.onCameraMove() }
    }

    /**
     * The SDK marks this listener deprecated, hence the suppression, and the new camera position
     * is wrapped before the caller receives it.
     */
    override fun setOnCameraChangeListener(listener: MapKit.OnCameraChangeListener) {
        @Suppress("DEPRECATION")
        delegate.setOnCameraChangeListener { listener.onCameraChange(GoogleCameraPosition.wrap(it)) }
    }

    override fun setOnCameraMoveCanceledListener(listener: MapKit.OnCameraMoveCanceledListener) {
        delegate.setOnCameraMoveCanceledListener { listener.onCameraMoveCanceled() }
    }

    override fun setOnCameraIdleListener(listener: MapKit.OnCameraIdleListener) {
        delegate.setOnCameraIdleListener { listener.onCameraIdle() }
    }

    /**
     * The tapped SDK LatLng is converted with toModel before it reaches the listener.
     */
    override fun setOnMapClickListener(listener: MapKit.OnMapClickListener) {
        delegate.setOnMapClickListener { listener.onMapClick(it.toModel()) }
    }

    override fun setOnMapLongClickListener(listener: MapKit.OnMapLongClickListener) {
        delegate.setOnMapLongClickListener { listener.onMapLongClick(it.toModel()) }
    }

    override fun setOnMarkerClickListener(listener: MapKit.OnMarkerClickListener) {
        delegate.setOnMarkerClickListener { listener.onMarkerClick(GoogleMarker.wrap(it)) }
    }

    /**
     * The SDK drag listener has three methods, so it cannot be written as a lambda and needs an
     * object expression; each method wraps the marker and forwards it to the matching callback.
     */
    override fun setOnMarkerDragListener(listener: MapKit.OnMarkerDragListener) {
        delegate.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {

            override fun onMarkerDragStart(marker: com.google.android.gms.maps.model.Marker) {
                listener.onMarkerDragStart(GoogleMarker.wrap(marker))
            }

            override fun onMarkerDrag(marker: com.google.android.gms.maps.model.Marker) {
                listener.onMarkerDrag(GoogleMarker.wrap(marker))
            }

            override fun onMarkerDragEnd(marker: com.google.android.gms.maps.model.Marker) {
                listener.onMarkerDragEnd(GoogleMarker.wrap(marker))
            }
        })
    }

    override fun setOnInfoWindowClickListener(listener: MapKit.OnInfoWindowClickListener) {
        delegate.setOnInfoWindowClickListener { listener.onInfoWindowClick(GoogleMarker.wrap(it)) }
    }

    override fun setOnInfoWindowLongClickListener(listener: MapKit.OnInfoWindowLongClickListener) {
        delegate.setOnInfoWindowLongClickListener { listener.onInfoWindowLongClick(GoogleMarker.wrap(it)) }
    }

    override fun setOnInfoWindowCloseListener(listener: MapKit.OnInfoWindowCloseListener) {
        delegate.setOnInfoWindowCloseListener { listener.onInfoWindowClose(GoogleMarker.wrap(it)) }
    }

    override fun setOnMapLoadedCallback(listener: MapKit.OnMapLoadedCallback) {
        delegate.setOnMapLoadedCallback { listener.onMapLoaded() }
    }

    override fun setOnCircleClickListener(listener: MapKit.OnCircleClickListener) {
        delegate.setOnCircleClickListener { listener.onCircleClick(GoogleCircle.wrap(it)) }
    }

    override fun setOnPolygonClickListener(listener: MapKit.OnPolygonClickListener) {
        delegate.setOnPolygonClickListener { listener.onPolygonClick(GooglePolygon.wrap(it)) }
    }

    override fun setOnPolylineClickListener(listener: MapKit.OnPolylineClickListener) {
        delegate.setOnPolylineClickListener { listener.onPolylineClick(GooglePolyline.wrap(it)) }
    }

    companion object {
        fun wrap(delegate: GoogleMap): MapKit = GoogleMapKit(delegate)
        /**
         * Works only on MapKit values created by this class, because any other implementation
         * makes the cast throw ClassCastException.
         */
        fun unwrap(wrapped: MapKit): GoogleMap = (wrapped as GoogleMapKit).delegate
    }
}
