/*
 * Drives a map screen that overlays traffic tiles from a WMS server and centres on the user's last
 * known position. When the map is ready it sets UI options and installs a URL tile provider, while
 * a coroutine fetches the position on the IO dispatcher, then moves the camera and adds a marker
 * on the main one. Each tile request turns tile x, y and zoom into a bounding box and asks the
 * repository for a URL built from the shared currentLayer. Choosing a layer replaces that field
 * and clears the tile cache so tiles load again; clearing the view model cancels coroutines and
 * removes the overlay.
 */
package com.`is`.android.views.thematicmap.ui

import androidx.annotation.FloatRange
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.TileOverlay
import com.calberio.maps.model.TileOverlayOptions
import com.calberio.maps.model.UrlTileProvider
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.R
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.sharedextensions.toPx
import com.`is`.android.views.thematicmap.model.BoundingBox
import com.`is`.android.views.thematicmap.model.MapScreenSize
import com.`is`.android.views.thematicmap.model.ThematicLayer
import com.`is`.android.views.thematicmap.model.ThematicMapRepository

import java.net.URL

import kotlin.math.nextDown
import kotlin.math.nextUp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThematicGoogleMapViewModel(
    private val thematicMapRepository: ThematicMapRepository,
    private val locationClient: FusedLocationClient,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), OnMapReadyCallback {

    /**
     * Both hold the camera target captured in onMapReady; the requested copy starts equal to it.
     */
    private var lastMapPosition: LatLng? = null
    private var lastMapPositionRequested: LatLng? = null
    /**
     * Assigned last in onMapReady; the visible-region branch of createMapBoundingBox reads it, so
     * reaching that branch earlier throws.
     */
    private lateinit var map: MapKit
    private var tileOverlay: TileOverlay? = null

    private val parentJob = Job()
    /**
     * Every coroutine launched here is a child of parentJob, so cancelling it in onCleared stops a
     * pending location lookup.
     */
    private val scope = CoroutineScope(dispatcherProvider.io + parentJob)

    private val isTargetImageLoading = ObservableBoolean(false)
    /**
     * Read on every tile request, so a change only affects tiles fetched after it.
     */
    private var currentLayer: ThematicLayer = ThematicLayer.TrafficColor0

    fun isTargetImageLoading(): ObservableBoolean {
        return isTargetImageLoading
    }

    override fun onMapReady(map: MapKit) {
        // Initial position of Map
        scope.launch {
            val lng = locationClient.getLastOrNetworkPosition()
            // Camera moves and marker changes are done on the main dispatcher once the position
            // has been fetched.
            withContext(dispatcherProvider.main) {
                moveTo(map, lng, MAP_ZOOM_LEVEL)
                addUserMarker(map, lng)
            }
        }

        // check location permission to know if mylocation can be shown or not
        val hasLocationPermission = with(locationClient) { checkLocationPermission() }
        setOptions(map, hasLocationPermission)
        lastMapPosition = map.cameraPosition.target
        lastMapPositionRequested = lastMapPosition
        this.map = map
    }

    private fun setOptions(mapKit: MapKit, hasLocationPermission: Boolean) {
        if (hasLocationPermission) { mapKit.isMyLocationEnabled = true }

        val uiSettings = mapKit.uiSettings
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        // The same pixel size is used for the tile grid and as the WMS image width and height, so
        // each returned image fills one tile.
        val tileSize = 256.toPx()

        val tileProvider = object : UrlTileProvider(tileSize, tileSize) {
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                val bbox = createMapBoundingBox(x, y, zoom)
                val mapScreenSize = MapScreenSize(tileSize, tileSize, zoom)
                return thematicMapRepository.buildGeoserverUrl(currentLayer, bbox, mapScreenSize)
            }
        }

        tileOverlay = mapKit.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(tileProvider)
                .fadeIn(true)
        )
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
        // Any failure while removing the overlay is swallowed so clearing always completes.
        try {
            tileOverlay?.remove()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Inverse Mercator: takes a vertical position scaled like longitude in degrees and returns
     * latitude, e.g. 0 gives 0 and 180 gives about 85.05.
     */
    private fun toLatitude(lat: Double) =
        Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(lat)))) - 90

    // Without tile coordinates the currently visible region is used
    private fun createMapBoundingBox(
        x: Int = Int.MIN_VALUE,
        y: Int = Int.MIN_VALUE,
        zoom: Int = Int.MIN_VALUE
    ): BoundingBox {
        // Int.MIN_VALUE is the default marking an absent argument.
        if (x == Int.MIN_VALUE || y == Int.MIN_VALUE || zoom == Int.MIN_VALUE) {
            val mapBoundingBox = map.projection.visibleRegion.getLatLngBounds()
            return BoundingBox(
                mapBoundingBox.southwest.longitude,
                mapBoundingBox.southwest.latitude,
                mapBoundingBox.northeast.longitude,
                mapBoundingBox.northeast.latitude
            )
        }

        // Number of tiles along each axis at this zoom; tile x spans 360/worldDim degrees of
        // longitude, and y counts down from the top edge.
        val worldDim = 1 shl zoom

        // Example: zoom 1, x 1, y 0 gives worldDim 2, longitudes 0 to 180, maxLatitude
        // toLatitude(180) about 85.05 and minLatitude toLatitude(0) = 0.
        val maxLongitude = (x.toDouble() + 1) / worldDim * 360 - 180
        maxLongitude.nextDown()
        val maxLatitude = toLatitude(180 - y.toDouble() / worldDim * 360)
        val minLatitude = toLatitude(180 - (y.toDouble() + 1) / worldDim * 360)
        minLatitude.nextUp()
        val minLongitude = x.toDouble() / worldDim * 360 - 180
        return BoundingBox(minLongitude, minLatitude, maxLongitude, maxLatitude)
    }

    // region map utils
    internal fun moveTo(mapKit: MapKit, latLng: LatLng, @FloatRange(from = 0.0, to = 23.0) zoom: Float? = null) {
        // With no zoom, only the centre changes and the current zoom is kept.
        mapKit.moveCamera(
            if (zoom != null)
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            else
                CameraUpdateFactory.newLatLng(latLng)
        )
    }

    internal fun addUserMarker(mapKit: MapKit, currentLocation: LatLng) {
        mapKit.addMarker(
            MarkerOptions().position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_around_me_pin))
        )
    }

    fun updateMapGroundOverlay(layer: ThematicLayer) {
        currentLayer = layer
        // Clearing the cache makes the overlay request its tiles again, which now use the new
        // layer.
        tileOverlay?.clearTileCache()
    }

    // endregion

    companion object {
        /**
         * Zoom applied when the camera first moves to the user's position.
         */
        const val MAP_ZOOM_LEVEL = 16.0f
    }
}
