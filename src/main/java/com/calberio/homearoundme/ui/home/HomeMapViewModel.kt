/*
 * Backs the home screen map: once the map is ready it attaches camera, click, marker and polygon
 * listeners, and turns camera activity into one-shot LiveData events for the screen. It also
 * decides when the camera has moved far enough and is zoomed in enough to ask for fresh data,
 * debouncing that signal while the map keeps moving. Most map state (markers, items, shapes, the
 * enlarged marker, filtering) lives in the three delegates whose interfaces the class forwards.
 * This class reads and changes that shared state from its listeners and click handlers. The init
 * block waits for the map before moving the camera, and the listeners are attached only when
 * onMapReady runs setOptions.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult
import com.calberio.core.data.network.shouldDisplayCompass
import com.calberio.core.util.getModeIconUrl
import com.calberio.core.util.generics.sendWhenChanged
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.toMapItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.homearoundme.data.model.aroundme.map.BikePark
import com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.Park
import com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.map.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.map.StopArea
import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import com.calberio.homearoundme.domain.offsetLongitude
import com.calberio.homearoundme.tools.quadtree.toBoundingBox
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.log.Timber
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.SphericalUtil
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.MapType
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.toBitmap
import com.`is`.android.tools.MapTools.decode
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ConcurrentModificationException

/**
 * Members such as doNotUseThisMap, markers, polygons, displayMarkers and whenMapIsReady come from
 * the delegates through interface delegation. onCleared therefore calls each delegate's own
 * cleanup directly rather than going through the overridden cleanup().
 */
class HomeMapViewModel internal constructor(
    context: Context,
    val isProximityV2Enabled: Boolean,
    private val appNetworkManager: AppNetworkManager,
    internal val locationClient: FusedLocationClient,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val apiAvailability: ApiAvailability,
    internal val mapDelegate: MapKitViewModelDelegate,
    internal val aroundMeMapDelegate: IAroundMeMapDelegate,
    internal val proximityMapDelegate: ProximityMapDelegate,
    private val tagManager: SDKTagManager,
    private val drawZoneShape: DrawZoneShapeUseCase,
) : ViewModel(),
    OnMapReadyCallback,
    IMapKitViewModelDelegate by mapDelegate,
    IAroundMeMapDelegate by aroundMeMapDelegate,
    ProximityMapDelegate by proximityMapDelegate {

    /**
     * Set by setCustomPositionMarker; only resetCurrentBigMarker removes it from the map and nulls
     * it.
     */
    private var customPositionMarker: Marker? = null

    /**
     * Holds whether the zoom is at or above zoomLevelToRequestServerOnMove; onCameraMove stores
     * each new value and publishes it through _isZoomedInEnoughToRequestEvent.
     */
    var hasZoomedInEnoughToRequest = true
        internal set

    /**
     * True when the latest camera move lowered the zoom compared with currentZoomLevel.
     */
    internal var hasZoomedOut = false

    private val _mapClicked = MutableLiveData<Event<LatLng>>()
    val mapClicked: LiveData<Event<LatLng>> get() = _mapClicked

    private val _mapLongClicked = MutableLiveData<Event<LatLng>>()
    val mapLongClicked: LiveData<Event<LatLng>> get() = _mapLongClicked

    internal val _markerClicked = MutableLiveData<Event<MapItem>>()
    val markerClicked: LiveData<Event<MapItem>> get() = _markerClicked

    internal val _mapStateChanged = MutableLiveData<Event<Boolean>>()
    val mapStateChanged: LiveData<Event<Boolean>> get() = _mapStateChanged

    private val _mapStartedMoving = MutableLiveData<Event<Unit>>()
    val mapStartedMoving: LiveData<Event<Unit>> get() = _mapStartedMoving

    private val _polygonClicked = MutableLiveData<Event<Polygon>>()
    val polygonClicked: LiveData<Event<Polygon>> get() = _polygonClicked

    internal val _isZoomingOutEvent = MutableLiveData<Event<Boolean>>()
    val isZoomingOutEvent: LiveData<Event<Boolean>> get() = _isZoomingOutEvent

    internal val _isZoomedInEnoughToRequestEvent = MutableLiveData<Event<Boolean>>()
    val isZoomedInEnoughToRequestEvent: LiveData<Event<Boolean>> get() = _isZoomedInEnoughToRequestEvent

    private val _mapPositionChanged = MutableLiveData<Event<Unit>>()
    val mapPositionChanged: LiveData<Event<Unit>> get() = _mapPositionChanged

    internal val _mapPositionStableEvent = MutableLiveData<Event<LatLng>>()
    val mapPositionStableEvent: LiveData<Event<LatLng>> get() = _mapPositionStableEvent
    /**
     * Position of an item the user picked. When it is set, the next camera idle adopts it as
     * lastMapPosition and skips the distance check, so animating to a picked item never emits
     * mapPositionStableEvent.
     */
    private var mapIdleForMarkerPosition: LatLng? = null

    private val _mapZoomLevelEvent = MutableLiveData<Event<Float>>()
    val mapZoomLevelEvent: LiveData<Event<Float>> get() = _mapZoomLevelEvent

    /**
     * A StateFlow ignores a value equal to its current one, so bearing observers see only real
     * rotation changes.
     */
    private val _bearing = MutableStateFlow(0f)
    val bearing = _bearing.asLiveData()

    /**
     * Cleared by any camera move not flagged as app-driven; set back to true by
     * animateToUserPosition.
     */
    var mapCenteredOnUserPosition = true
        internal set

    /**
     * Zoom from the previous camera move, used to detect zooming out; init replaces the starting 0
     * with the around_me_map_zoom_level resource.
     */
    internal var currentZoomLevel: Float = 0f

    /**
     * Last known camera target, used by setMapPadding to re-centre the map after a padding change.
     */
    var lastMapPosition: LatLng? = null

    /**
     * Centre where the last data request was triggered. While it is null, the idle listener never
     * emits mapPositionStableEvent.
     */
    internal var lastMapPositionRequested: LatLng? = null

    /**
     * Pending debounce job; each camera move and each idle cancels it, so only a camera that stays
     * still for MAP_IDLE_DELAY produces an event.
     */
    private var mapIdleDebounceDelay: Job? = null

    /**
     * Only reason 1 publishes mapStateChanged(false) and mapStartedMoving; reasons 2 and 3 just
     * flag the move as app-driven, which onCameraMove reads.
     */
    private val onCameraMoveStarted: MapKit.OnCameraMoveStartedListener =
        MapKit.OnCameraMoveStartedListener { reason ->
            when (reason) {
                // Move started by a user gesture
                1 -> {
                    _mapStateChanged.value = Event(false)
                    _mapStartedMoving.value = Event(Unit)
                    mapMovedByApi = false
                }

                // Moves started by the app
                2 -> {
                    mapMovedByApi = true
                }

                3 -> {
                    mapMovedByApi = true
                }
            }
        }

    /**
     * Intentionally empty; called on every camera idle.
     */
    private fun updateDebugZoom(map: MapKit) {}

    /**
     * Markers are redrawn first, and any failure is logged rather than thrown. The listener then
     * picks one of two branches. Example: if the last request centre was 20 m from the new centre
     * and the zoom is at or above the threshold, the new centre becomes the request centre and an
     * event follows after 500 ms. A move of only 8 m updates lastMapPosition but emits nothing.
     */
    private val onCameraIdle = MapKit.OnCameraIdleListener {
        val map = doNotUseThisMap ?: return@OnCameraIdleListener
        val currentZoomLvl = map.cameraPosition.zoom
        updateDebugZoom(map)
        try {
            displayMarkers()
        } catch (exception: Exception) {
            Timber.w(exception)
        }
        val rightMapCentralPosition = map.cameraPosition.target
        mapIdleDebounceDelay?.cancel()
        // A pending picked-item position takes priority: it is consumed once and no request is
        // made.
        if (mapIdleForMarkerPosition != null) {
            lastMapPosition = mapIdleForMarkerPosition
            mapIdleForMarkerPosition = null
        } else if (lastMapPositionRequested != null) {
            lastMapPosition = rightMapCentralPosition
            val isDistanceEnough = SphericalUtil.computeDistanceBetween(lastMapPositionRequested!!, rightMapCentralPosition) >= MAP_METER_DISTANCE_TO_REQUEST_SERVER
            val isZoomInEnough = currentZoomLvl >= zoomLevelToRequestServerOnMove
            if (isDistanceEnough && isZoomInEnough) {
                lastMapPositionRequested = rightMapCentralPosition
                // The emitted value is the camera target when the delay ends, which can differ
                // from rightMapCentralPosition if the camera shifted without firing onCameraMove.
                mapIdleDebounceDelay = viewModelScope.async {
                    delay(MAP_IDLE_DELAY)
                    _mapPositionStableEvent.value = Event(map.cameraPosition.target)
                }
            }
        }
    }

    /**
     * Runs for every camera frame. It cancels any pending stable event, publishes the bearing and
     * the visible bounds, and updates the zoom-out and zoom-threshold flags before redrawing
     * markers.
     */
    private val onCameraMove = MapKit.OnCameraMoveListener {
        val map = doNotUseThisMap ?: return@OnCameraMoveListener
        val newCurrentZoomLvl = map.cameraPosition.zoom
        mapIdleDebounceDelay?.cancel()
        _bearing.value = map.cameraPosition.bearing
        // Only moves not flagged by onCameraMoveStarted as app-driven count as the user panning.
        // They update lastMapPosition and drop any pending picked-item position.
        if (mapMovedByApi.not()) {
            _mapPositionChanged.value = Event(Unit)
            lastMapPosition = map.cameraPosition.target
            mapIdleForMarkerPosition = null
            mapCenteredOnUserPosition = false
        }
        updateVisibleBounds(map.projection.visibleRegion.getLatLngBounds())
        // Each flag is computed from the new zoom and passed to sendWhenChanged together with its
        // previous value; the block stores the result and publishes it as an event.
        sendWhenChanged(newCurrentZoomLvl < currentZoomLevel, hasZoomedOut) {
            hasZoomedOut = it
            _isZoomingOutEvent.value = Event(it)
        }
        sendWhenChanged(newCurrentZoomLvl >= zoomLevelToRequestServerOnMove, hasZoomedInEnoughToRequest) {
            hasZoomedInEnoughToRequest = it
            _isZoomedInEnoughToRequestEvent.value = Event(it)
        }
        // Must be assigned after both comparisons, otherwise the zoom-out test would compare the
        // new zoom with itself.
        currentZoomLevel = newCurrentZoomLvl
        // Only ConcurrentModificationException is caught here; any other failure from
        // displayMarkersOnMove propagates, unlike in onCameraIdle.
        try {
            displayMarkersOnMove()
        } catch (e: ConcurrentModificationException) {
            Timber.d(e)
        }
    }

    /**
     * Runs only when the services check returns SUCCESS. Both lastMapPosition and
     * lastMapPositionRequested start at the same location, so the first request happens only after
     * the camera moves at least 10 m from it. With no location, the map stays where it is and
     * beginListeningToEvents is never called.
     */
    init {
        if (hasPlayService(context)) {
            viewModelScope.launch {
                currentZoomLevel = ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_zoom_level)
                locationClient
                    .getLastPositionInBoundsOrNetworkPosition()
                    .let { lastLocation ->
                        lastMapPosition = lastLocation
                        lastMapPositionRequested = lastLocation
                        whenMapIsReady {
                            val position = lastLocation ?: return@whenMapIsReady
                            moveMapTo(position, currentZoomLevel)
                            mapSettled(position)
                            doNotUseThisMap?.let { map ->
                                beginListeningToEvents(this@launch, map.projection.visibleRegion.getLatLngBounds())
                            }
                        }
                    }
            }
        }
    }

    /**
     * Forwards to the proximity delegate, passing this view model as the target of the emitted map
     * options.
     */
    fun listenToMapOptionsChanges(fragmentContext: Context) {
        proximityMapDelegate.emitToMap(this, fragmentContext)
    }

    /**
     * Clears the shared marker and shape collections before each delegate releases its own state.
     * The overridden cleanup() is empty, so this is the only place where cleanup happens.
     */
    public override fun onCleared() {
        markers.clear()
        markerOptions.clear()
        polyline.clear()
        circles.clear()
        polygons.clear()
        aroundMeMapDelegate.cleanup()
        mapDelegate.onCleared()
        proximityMapDelegate.cleanup()
        super.onCleared()
    }

    // The delegates are cleaned up in onCleared
    override fun cleanup() {}

    /**
     * The map delegate receives the map before the around-me delegate is initialised with it.
     * setOptions then attaches this class's listeners.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)
        aroundMeMapDelegate.initMap(mapDelegate)
        map.setOptions()
    }

    /**
     * Redraws markers in a coroutine; failures are logged and not rethrown.
     */
    fun resume() {
        viewModelScope.launch {
            try {
                aroundMeMapDelegate.displayMarkers()
            } catch (exception: Exception) {
                Timber.w(exception)
            }
        }
    }

    /**
     * Does nothing until a map is available. When shouldMoveCamera is true, the camera snaps back
     * to lastMapPosition at currentZoomLevel once the padding has been applied.
     */
    fun setMapPadding(
        shouldMoveCamera: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bot: Int
    ) {
        val map = doNotUseThisMap ?: return
        setMapPadding(map, left, top, right, bot)
        if (shouldMoveCamera) {
            lastMapPosition
                ?.let { moveMapTo(map, it, currentZoomLevel) }
        }
    }

    /**
     * The camera update runs on the main dispatcher, and mapCenteredOnUserPosition becomes true
     * even when no position is found. Tracking and the exact-location request always follow.
     */
    fun animateToUserPosition() = viewModelScope.launch {
        locationClient
            .getLastOrNetworkPosition()
            .let {
                withContext(dispatcherProvider.main) {
                    mapCenteredOnUserPosition = true
                    it?.let { position -> animateMapTo(position, currentZoomLevel) }
                }
                tagManager.track(HomeMapViewModelAnimateToUserPositionClosure1x2)
                locationClient.requestExactLocation()
            }
    }

    fun resetBigMarker() = resetCurrentBigMarker()

    /**
     * With no map or camera target, lastMapPosition is set to null, because let runs on the
     * nullable result.
     */
    fun setCameraMapToLastPosition() {
        doNotUseThisMap?.cameraPosition?.target.let {
            lastMapPosition = it
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; the init block relies on this check.
     */
    fun hasPlayService(context: Context) =
        apiAvailability.areServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * When zoomOnShapes is set, the current zoom and target are saved before drawing.
     * drawZoneShape adds each shape's points to the builder and the shared circle, polyline and
     * polygon lists. If no point was added, build() throws and runCatching turns that into null,
     * so the camera stays put. Otherwise the bounds are widened by offsetLongitude on both corners
     * and animated to with zero padding.
     */
    fun drawZone(zoneShapes: List<ZoneShape>, zoomOnShapes: Boolean) {
        val builder = LatLngBounds.Builder()

        if (zoomOnShapes) {
            doNotUseThisMap?.let {
                savedZoomLevel = it.cameraPosition.zoom
                savedPosition = it.cameraPosition.target
            }
        }

        doNotUseThisMap?.let {
            zoneShapes.forEach { shape ->
                drawZoneShape(it, shape, builder, circles, polyline, polygons)
            }
        }
        if (zoomOnShapes) {
            val bounds = runCatching { builder.build() }.getOrNull()
            if (bounds != null) {
                val centeredBounds = LatLngBounds(
                    bounds.southwest.offsetLongitude(meters = -5.0, padding = -1.05),
                    bounds.northeast.offsetLongitude(meters = 5.0, padding = 1.05)
                )

                doNotUseThisMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(centeredBounds, 0))
            }
        }
    }

    /**
     * The string is decoded into points, which are drawn as one line of the given colour and added
     * to the shared polyline list.
     */
    fun drawShape(shape: String, color: Int) {
        Timber.d("Drawing a shape on the map")
        val listShapesToDraw = mutableListOf<LatLng>()
        val decodeShape = decode(shape)
        listShapesToDraw.addAll(decodeShape.toList())
        doNotUseThisMap?.let {
            drawZoneShape.drawLine(it, polyline, listShapesToDraw, color)
        }
    }

    /**
     * Polygons whose id is listed by staticPolygons() stay on the map and in the list; all others
     * are removed from the map first and then from the list.
     */
    fun removePolygon() {
        val staticPolygonIds = staticPolygons().orEmpty().map { it.id }
        polygons.filter { it.id !in staticPolygonIds }.forEach { it.remove() }
        polygons.removeAll { polygon -> polygon.id !in staticPolygonIds }
    }

    /**
     * Unlike polygons and polylines, every circle is removed, with no static exceptions.
     */
    private fun removeCircles() {
        circles.forEach {
            it.remove()
        }

        circles.clear()
    }

    /**
     * Applies the same keep-static rule as removePolygon, using staticShapes() ids for polylines.
     */
    private fun removeShape() {
        val staticShapes = staticShapes().orEmpty().map { it.id }
        polyline.filter { it.id !in staticShapes }.forEach {
            it.remove()
        }
        polyline.removeAll { it.id !in staticShapes }
    }

    /**
     * Covers lines, non-static polygons and all circles; the enlarged marker is left unchanged.
     */
    fun removeDrawables() {
        Timber.d("Removing all drawables from the map.")
        removeShape()
        removePolygon()
        removeCircles()
    }

    /**
     * Sets a single category inside a coroutine, then redraws; the list overload below does the
     * same work synchronously.
     */
    fun filterMapFromCategoryChange(category: ProximityFilters.Category?) {
        viewModelScope.launch {
            filteringDelegate.setCategory(category)
            finishFiltering()
        }
    }

    internal fun filterMapFromCategoryChange(categoryList: List<ProximityFilters>?) {
        filteringDelegate.setFilters(categoryList)
        finishFiltering()
    }

    /**
     * Exhaustive over MapStyle, so adding a style requires a new branch here; does nothing before
     * the map exists.
     */
    internal fun setMapStyle(style: MapStyle) {
        doNotUseThisMap?.setMapType(
            when (style) {
                MapStyle.DEFAULT -> {
                    MapType.MAP_TYPE_NORMAL
                }

                MapStyle.SATELLITE -> {
                    MapType.MAP_TYPE_SATELLITE
                }
            }
        )
    }

    /**
     * Redraws markers after a filter change; any exception is logged.
     */
    private fun finishFiltering() {
        try {
            displayMarkers()
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }

    /**
     * In AROUND_ME mode, the item's position is stored so the camera idle after the animation does
     * not count as a move needing new data. The animation waits for the map, but the marker is
     * enlarged at once.
     */
    fun mapItemClicked(
        context: Context,
        currentMode: HomeViewModel.HomeMode,
        mapItem: MapItem
    ) {
        tagManager.track(
            HomeMapViewModelMapItemClickedClosure(
                mapItem = mapItem,
                viewModel = this
            )
        )
        if (currentMode == HomeViewModel.HomeMode.AROUND_ME) {
            mapIdleForMarkerPosition = mapItem.latLng
        }
        viewModelScope.launch(dispatcherProvider.main) {
            whenMapIsReady {
                animateMapTo(mapItem.latLng, currentZoomLevel)
            }
        }
        setCurrentBigMarker(context, mapItem)
    }

    /**
     * Existing drawables are cleared before the zone's shapes are drawn and zoomed to; only a
     * DisruptionPlace also gets an enlarged marker.
     */
    fun proximityZoneItemClicked(
        context: Context,
        item: ZoneItem
    ) {
        removeDrawables()
        drawZone(item.shapes, true)
        if (item is DisruptionPlace) {
            setCurrentBigMarker(context, item.toMapItem())
        }
    }

    /**
     * Always stores the item's position to suppress the next data request, in any mode. Failures
     * while converting or enlarging the marker are logged.
     */
    fun proximityListItemClicked(
        context: Context,
        item: ProximityItem
    ) {
        mapIdleForMarkerPosition = item.latLng
        viewModelScope.launch(dispatcherProvider.main) {
            whenMapIsReady {
                animateMapTo(item.latLng, currentZoomLevel)
            }
        }
        try {
            setCurrentBigMarker(context, item.toMapItem())
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Returns the number of quad-tree items inside the visible bounds as text. It returns
     * "NotFound" when the delegate is not an AroundMeMapClusterDelegate or intersect gives null,
     * and "Error" for any exception, including a missing map.
     */
    fun getItemsInBounds(): String {
        return try {
            val quadTree = (aroundMeMapDelegate as? AroundMeMapClusterDelegate)?.quadTree ?: return "NotFound"
            val map = doNotUseThisMap!!
            quadTree.intersect(map.projection.visibleRegion.getLatLngBounds().toBoundingBox())
                ?.size
                ?.toString()
                ?: "NotFound"
        } catch (e: Exception) {
            "Error"
        }
    }

    companion object {
        /**
         * Minimum distance in metres between the last request centre and the idle camera centre.
         */
        private const val MAP_METER_DISTANCE_TO_REQUEST_SERVER = 10
        /**
         * Debounce in milliseconds before mapPositionStableEvent fires.
         */
        private const val MAP_IDLE_DELAY = 500L
    }

    fun updateZoomGestures(enable: Boolean) {
        Timber.d("isZoomGesturesEnabled : $enable")
        doNotUseThisMap?.uiSettings?.isZoomGesturesEnabled = enable
    }

    /**
     * Rotation gestures and the compass are switched together, matching setOptions.
     */
    fun updateRotateGestures(enable: Boolean) {
        Timber.d("isRotateGesturesEnabled : $enable")
        doNotUseThisMap?.uiSettings?.isRotateGesturesEnabled = enable
        doNotUseThisMap?.uiSettings?.isCompassEnabled = enable
    }

    /**
     * The marker listener finds the entry whose value is the clicked marker, looks up the item
     * under the same key and publishes it. It returns true so the map's default click handling is
     * skipped. The polygon listener runs any PolygonClickListener tag, then posts the polygon
     * event. Rotation and the compass follow the network's compass setting.
     */
    override fun MapKit.setOptions() {
        updateZoomGestures(true)
        setOnCameraMoveStartedListener(onCameraMoveStarted)
        setOnCameraMoveListener(onCameraMove)
        setOnCameraIdleListener(onCameraIdle)
        setOnMapClickListener { _mapClicked.value = Event(it) }
        setOnMapLongClickListener { _mapLongClicked.value = Event(it) }
        setOnMarkerClickListener { marker ->
            markers.entries
                .firstOrNull { it.value == marker }
                ?.let { items[it.key] }
                ?.let { _markerClicked.value = Event(it) }
            true
        }
        setOnPolygonClickListener {
            Timber.d("Clicked on Polygon listener with tag : ${it.tag}")
            (it.tag as? PolygonClickListener)?.onClick()
            _polygonClicked.postValue(Event(it))
        }
        uiSettings.isRotateGesturesEnabled = appNetworkManager.network.shouldDisplayCompass()
        uiSettings.isCompassEnabled = appNetworkManager.network.shouldDisplayCompass()
    }

    /**
     * Clicking the already enlarged item does nothing. A missing marker is created and stored
     * under the item id. The previous enlarged marker is reset and drawables are removed before
     * the new marker is raised and grown from 1x to 2x. The icon source is picked in order: brand,
     * then POI, then mode image URL, then mode, then icon and colour resources. Any exception is
     * logged.
     */
    private fun setCurrentBigMarker(context: Context, item: MapItem) {
        try {
            val id = item.id
            val currentBigMarkerId = currentBigMarker?.first?.id
            if (id == currentBigMarkerId) return
            item.markerType = MapItem.MarkerType.FULL
            val marker = markers[item.id] ?: run {
                aroundMeMapDelegate.addItem(item)
                aroundMeMapDelegate.addMarker(item)?.also { markers[item.id] = it }
            }

            resetCurrentBigMarker()
            removeDrawables()
            marker ?: return
            marker.zIndex = 1f
            currentBigMarker = item to marker
            val brand = (item as? AroundMeItem.Branded)?.brand
            when {
                brand != null -> {
                    mapDelegate.animateMarkerItemSize(brand, item.shouldHaveBorder(context), getMarkerSizeFromItem(item), marker, 1f to 2f)
                }

                item is AroundMeItem.HasPoi -> {
                    mapDelegate.animateMarkerItemSize(item.poi, getMarkerSizeFromItem(item), marker, 1f to 2f)
                }

                item is AroundMeItem.Modded -> {
                    item.modeImageName?.let {
                        mapDelegate.animateMarkerItemSize(it.getModeIconUrl(), getMarkerSizeFromItem(item), marker, 1f to 2f)
                    } ?: mapDelegate.animateMarkerItemSize(item.mode, getMarkerSizeFromItem(item), marker, 1f to 2f)
                }

                else -> {
                    mapDelegate.animateMarkerItemSize(getMarkerSizeFromItem(item), item.iconRes, item.colorRes, marker, 1f to 2f)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * The anchor (0.5, 1) places the bottom centre of the 38 dp icon, tinted with colorPrimary, on
     * the position. The new marker replaces the stored reference.
     */
    fun setCustomPositionMarker(position: LatLng, context: Context) {
        doNotUseThisMap?.apply {
            MarkerOptions()
                .position(position)
                .anchor(0.5f, 1f)
                .also {
                    val markerNewPosition = context
                        .getCompatDrawable(R.drawable.ic_poi_white_24dp)
                        ?.apply { DrawableCompat.setTintList(this, context.getThemeColorStateList(R.attr.colorPrimary)) }
                        ?.toBitmap(context.dp2px(38), context.dp2px(38))
                    val marker = addMarker(
                        it.icon(
                            BitmapDescriptorFactory.fromBitmap(markerNewPosition!!)
                        )
                    )
                    if (marker != null) {
                        customPositionMarker = marker
                    }
                }
        }
    }

    /**
     * Shrinks the enlarged marker from 2x back to 1x at zIndex 0, then removes the custom position
     * marker; both references end up null.
     */
    private fun resetCurrentBigMarker() {
        currentBigMarker
            ?.also { (mapItem, marker) ->
                marker.zIndex = 0f
                mapItem.animateIconSize(
                    mapDelegate = mapDelegate,
                    clickedMarker = marker,
                    range = 2f to 1f
                ) { anonItem ->
                    getMarkerSizeFromItem(anonItem)
                }
            }
        customPositionMarker?.remove()
        customPositionMarker = null
        currentBigMarker = null
    }

    /**
     * BikeRentalAgency and BikePark both map to BIKEPARK, and ChargingStation and Park both map to
     * PARK. PointOfSale and PointOfInterest use literal strings, the stop and vehicle types use
     * their own mode, and any other item gives null.
     */
    internal fun getMapItemMode(item: MapItem): String? {
        return when (item) {
            is RideSharingPark -> {
                Modes.RSP.toString()
            }

            is BikeRentalAgency -> {
                Modes.BIKEPARK.toString()
            }

            is BikePark -> {
                Modes.BIKEPARK.toString()
            }

            is ChargingStation -> {
                Modes.PARK.toString()
            }

            is SecureBikePark -> {
                Modes.SECUREBIKEPARK.toString()
            }

            is BikeSharingStation -> {
                Modes.BIKESHARINGSTATION.toString()
            }

            is CarSharingStation -> {
                Modes.CARSHARINGSTATION.toString()
            }

            is RideSharingStation -> {
                Modes.RIDESHARINGSTATION.toString()
            }

            is Park -> {
                Modes.PARK.toString()
            }

            is PointOfSale -> {
                "POINTOFSALE"
            }

            is ParkAndRide -> {
                Modes.PARKANDRIDE.toString()
            }

            is RideSharingAd -> {
                Modes.RIDESHARINGAD.toString()
            }

            is ClusteredLineStopPoint -> {
                item.mode.toString()
            }

            is StopArea -> {
                item.mode.toString()
            }

            is FreeFloatingVehicle -> {
                item.mode.toString()
            }

            is PointOfInterest -> {
                "PLACE"
            }

            else -> {
                null
            }
        }
    }
}
