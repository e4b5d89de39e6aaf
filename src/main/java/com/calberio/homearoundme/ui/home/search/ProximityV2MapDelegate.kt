/*
 * Drives the around-me map's walking-distance circles and operator service zones from fetched map
 * options. emitToMap fetches options into _mapOptions, whose derived style, layer and operator
 * streams feed collectors launched in the view model scope. mapSettled pushes settled camera
 * positions, which are mapped to geocoded addresses off the collector's thread. Walk circles and
 * their label markers are cached by key in walkCircles and walkMarkers, so later draws can animate
 * existing shapes instead of recreating them, and cleanup removes every cached shape. polysToKeep
 * is what staticPolygons returns, and it is emptied when no operator layer is active.
 */
package com.calberio.homearoundme.ui.home.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Color
import android.location.Address
import android.util.Property
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.getOrElse
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.homearoundme.domain.offsetLatitudeExact
import com.calberio.homearoundme.ui.aroundme.v2.keepOnlyData
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.location.model.Location
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.sdk.result.Event
import com.`is`.android.tools.ISGeocoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class ProximityV2MapDelegate(
    private val brandServiceZones: GetBrandServiceZonesUseCase,
    private val locationClient: FusedLocationClient,
    private val fetchAroundMeOptionsUseCase: FetchAroundMeOptionsUseCase,
    internal val geocoder: ISGeocoder,
) : ProximityMapDelegate {

    /**
     * Style used on the previous draw; it is null until drawWalkCircleRadius first runs, so that
     * first call always takes the removal path.
     */
    private var lastStyle: MapStyle? = null

    /**
     * Holds none until emitToMap's fetch delivers data; the style, layer and operator streams all
     * derive from it, and transformLatest cancels work for an older options value when a newer one
     * arrives.
     */
    private val _mapOptions = MutableStateFlow<Option<MapOptions>>(none())
    private val _mapStyle: Flow<Option<MapStyle>> =
        _mapOptions.transformLatest(ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure())
    private val _mapLayer: Flow<Option<MapLayer>> =
        _mapOptions.transformLatest(ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure2())
    private val _mapOperatorLayer: Flow<Option<String>> =
        _mapOptions.transformLatest(ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure3())

    /**
     * Seeded with the fast last-known position so geocoding has a value before the camera first
     * settles; mapSettled replaces it.
     */
    private val _mapPositionStableEvent =
        MutableStateFlow(Event(locationClient.getFastLastOrNetworkPosition()))

    /**
     * Keyed by WALK_RADIUS_CLOSE and WALK_RADIUS_LARGE; makeWalkRadiusCircle animates a key only
     * when both its circle and its marker are cached.
     */
    internal val walkMarkers = ConcurrentHashMap<String, Marker>()
    internal val walkCircles = ConcurrentHashMap<String, Circle>()

    /**
     * flowOn(Dispatchers.IO) runs the upstream mapping of settled positions off the collector's
     * dispatcher.
     */
    private val _currentGeocodedPosition: Flow<Address?> =
        ProximityV2MapDelegateSpecialInlinedMapClosure(_mapPositionStableEvent, this)
            .flowOn(Dispatchers.IO)

    override val currentGeocodedPosition: Flow<Address?> = _currentGeocodedPosition

    private val _triggerClearDrawables = MutableStateFlow(Event(false))

    override val showsWarningWhenZoomedOutTooFar: Boolean
        get() = false

    override fun allowsDrawingNewBrandPolygons(): Boolean = false

    override fun mapSettled(where: LatLng) {
        _mapPositionStableEvent.value = Event(where)
    }

    // Without an active operator layer, the kept zones are dropped and a clear is requested
    private val _visibleOperatorZones: Flow<BrandServicePolygons> =
        _mapOperatorLayer
            .flatMapLatest {
                it.getOrElse(ProximityV2MapDelegate_visibleOperatorZonesClosure1x1)?.let { operators ->
                    brandServiceZones(operators)
                } ?: run {
                    // The clear event fires only when polygons were actually held, so repeated
                    // none values do not request redundant clears.
                    val hadPolys = polysToKeep.isNotEmpty()
                    polysToKeep = emptyList()
                    if (hadPolys) {
                        _triggerClearDrawables.value = Event(true)
                    }
                    // An empty flow completes without emitting, so nothing reaches keepOnlyData's
                    // output for this options value.
                    flowOf<StoreResponse<BrandServicePolygons>>()
                }
            }
            .keepOnlyData()

    /**
     * Each collector is launched in the view model scope and lives until that scope is cancelled.
     * The fetch here feeds _mapOptions, and every other stream below derives from it, so no style,
     * layer or operator work happens until the fetch yields data.
     */
    override fun emitToMap(viewModel: HomeMapViewModel, fragmentContext: Context) {
        fetchAroundMeOptionsUseCase()
            .keepOnlyData()
            .onEach {
                _mapOptions.value = it.some()
            }
            .launchIn(viewModel.viewModelScope)

        _mapOptions
            .onEach(ProximityV2MapDelegateEmitToMapClosure2(viewModel))
            .launchIn(viewModel.viewModelScope)

        _mapStyle
            .onEach(ProximityV2MapDelegateEmitToMapClosure3(viewModel))
            .launchIn(viewModel.viewModelScope)

        // stateIn(this) suspends until mapWalkCircle emits its first triple; after that, each new
        // combination is handed to the walk-circle closure.
        viewModel.viewModelScope.launch {
            mapWalkCircle(this)
                .stateIn(this)
                .onEach(
                    ProximityV2MapDelegateEmitToMapClosure4x1(
                        this@ProximityV2MapDelegate,
                        fragmentContext,
                        viewModel
                    )
                ).launchIn(this)
        }

        _visibleOperatorZones
            .onEach(ProximityV2MapDelegateEmitToMapClosure5(viewModel, this, fragmentContext))
            .launchIn(viewModel.viewModelScope)

        _triggerClearDrawables
            .onEach(ProximityV2MapDelegateEmitToMapClosure6(viewModel))
            .launchIn(viewModel.viewModelScope)
    }

    internal var polysToKeep: List<Polygon> = emptyList()

    override fun staticShapes(): List<Polyline> = emptyList()

    override fun staticPolygons(): List<Polygon> = polysToKeep

    override fun onAroundMeModeChanged(
        mode: HomeViewModel.HomeMode,
        viewModel: HomeMapViewModel
    ) {
    }

    /**
     * combine waits until each source has emitted once. The location StateFlow starts with null,
     * so it never holds that back, and it stops collecting location updates 5000 ms after its last
     * subscriber goes away.
     */
    private fun mapWalkCircle(scope: CoroutineScope): Flow<Triple<MapStyle, MapLayer, Location>> =
        combine(
            _mapStyle,
            _mapLayer,
            locationClient
                .getLocationFlow(withLastLocation = true)
                .stateIn(
                    scope,
                    SharingStarted.WhileSubscribed(5000),
                    initialValue = null,
                ),
            ProximityV2MapDelegateMapWalkCircleClosure()
        ).transformLatest(ProximityV2MapDelegateMapWalkCircleInlinedFlatMapLatestClosure())

    /**
     * When walking circles are disabled or the style differs from the last draw, both circles and
     * their markers are removed from the map and from the caches. The enabled branch then takes
     * the creation path in the new colour; otherwise the cached shapes are animated to the new
     * position.
     */
    internal fun drawWalkCircleRadius(
        context: Context,
        enabled: Boolean,
        style: MapStyle,
        position: LatLng?,
        viewModel: HomeMapViewModel
    ) {
        val resources = context.resources
        val walkCircleCloseTitle = resources.getString(
            R.string.proximity_v3_walk_time_radius,
            WALK_RADIUS_CLOSE_TIME
        )
        val walkCircleLargeTitle = resources.getString(
            R.string.proximity_v3_walk_time_radius,
            WALK_RADIUS_LARGE_TIME
        )

        if (!enabled || style != lastStyle) {
            walkCircles[WALK_RADIUS_CLOSE]?.remove()
            walkCircles.remove(WALK_RADIUS_CLOSE)

            walkMarkers[WALK_RADIUS_CLOSE]?.remove()
            walkMarkers.remove(WALK_RADIUS_CLOSE)

            walkCircles[WALK_RADIUS_LARGE]?.remove()
            walkCircles.remove(WALK_RADIUS_LARGE)

            walkMarkers[WALK_RADIUS_LARGE]?.remove()
            walkMarkers.remove(WALK_RADIUS_LARGE)
        }

        if (enabled) {
            // A null position falls back to the fast last-known location.
            val point = position ?: locationClient
                .getFastLastOrNetworkPosition()

            // Black circles on the default style and white on satellite.
            val color = when (style) {
                MapStyle.DEFAULT -> Color.BLACK
                MapStyle.SATELLITE -> Color.WHITE
            }
            // Both circles share one center; the close one gets radius 333.0 and the large one
            // 1000.0, labelled with walk times 5 and 15.
            makeWalkRadiusCircle(
                context,
                viewModel,
                point,
                333.0,
                walkCircleCloseTitle,
                WALK_RADIUS_CLOSE,
                color
            )
            makeWalkRadiusCircle(
                context,
                viewModel,
                point,
                1000.0,
                walkCircleLargeTitle,
                WALK_RADIUS_LARGE,
                color
            )
        }

        // Recorded after drawing so the next call can detect a style change.
        lastStyle = style
    }

    /**
     * Creation is launched as a coroutine when no circle is cached for key; otherwise the cached
     * circle and marker are animated toward the new center.
     */
    private fun makeWalkRadiusCircle(
        context: Context,
        viewModel: HomeMapViewModel,
        center: LatLng,
        radius: Double,
        title: String,
        key: String,
        color: Int
    ) {
        val walkCircleClose = walkCircles[key]
        if (walkCircleClose == null) {
            viewModel.viewModelScope.launch(
                block = ProximityV2MapDelegateMakeWalkRadiusCircleClosure(
                    viewModel,
                    center,
                    color,
                    radius,
                    context,
                    title,
                    key,
                    this
                )
            )
        } else {
            // If a circle is cached without its marker, the method returns early and the circle
            // stays where it was.
            val marker = walkMarkers[key] ?: return

            // The marker target is offset in latitude from the center by radius +
            // WALK_RADIUS_CLOSE_TIME * 3, and the close-time constant is used for both keys: 333.0
            // + 15 = 348 for the close circle and 1000.0 + 15 = 1015 for the large one.
            val markerAnimator = ObjectAnimator.ofObject(
                marker,
                Property.of(Marker::class.java, LatLng::class.java, "position"),
                LatLngEvaluator(),
                center.offsetLatitudeExact(radius + WALK_RADIUS_CLOSE_TIME * 3)
            )
            markerAnimator.duration = 1000
            val circleAnimator = ObjectAnimator.ofObject(
                walkCircleClose,
                Property.of(Circle::class.java, LatLng::class.java, "center"),
                LatLngEvaluator(),
                center
            )
            circleAnimator.duration = 1000

            // Playing both animators together keeps the label and the circle moving in step over
            // the same 1000 ms.
            AnimatorSet().apply {
                playTogether(markerAnimator, circleAnimator)
                start()
            }
        }
    }

    /**
     * Every cached shape is removed from the map before both caches are emptied, so a later draw
     * starts from the creation path.
     */
    override fun cleanup() {
        walkMarkers.forEach {
            it.value.remove()
        }
        walkCircles.forEach {
            it.value.remove()
        }
        walkMarkers.clear()
        walkCircles.clear()
    }

    companion object {
        private const val WALK_RADIUS_CLOSE_TIME = 5
        private const val WALK_RADIUS_CLOSE = "walk_radius_close"
        private const val WALK_RADIUS_LARGE_TIME = 15
        private const val WALK_RADIUS_LARGE = "walk_radius_large"
    }

    /**
     * Interpolates each coordinate linearly; at fraction 0.5 from (10, 20) to (20, 40) it yields
     * (15, 30).
     */
    class LatLngEvaluator : TypeEvaluator<LatLng> {
        override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
            return LatLng(
                startValue.latitude + (endValue.latitude - startValue.latitude) * fraction,
                startValue.longitude + (endValue.longitude - startValue.longitude) * fraction,
            )
        }
    }
}
