/*
 * Backs a real-time line screen. It loads a line's stops and its live vehicles through two use
 * cases, publishes loading, error, timer and direction state as LiveData, and draws polylines and
 * markers on a map. initLine must succeed first, because it fills the lateinit line colour and
 * mode that the drawing code reads. startVehicleRefresh then re-requests vehicles on a 30-second
 * cycle and stops itself once an error is shown or the line is reported to have no live vehicles.
 * Each map redraw removes the markers and polylines kept in the three lists before adding new
 * ones, so only the latest data stays on the map.
 */
package com.`is`.android.views.schedules.realtime

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R as CoreR
import com.calberio.core.data.transport.DrawableParameters
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polyline
import com.calberio.maps.model.PolylineOptions
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.Event
import com.`is`.android.R
import com.`is`.android.data.line.model.LineStop
import com.`is`.android.data.line.model.LineStops
import com.`is`.android.data.line.model.LineVehicle
import com.`is`.android.domain.usecases.realtime.GetBusLineRealTimeUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.toBitmap
import com.`is`.android.tools.MapTools
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Map readiness is delegated to mapDelegate, and onMapReady and onCleared forward to it
 * explicitly; changeDirection only runs its work once the delegate reports the map ready.
 */
class RealTimeViewModel internal constructor(
    internal val busLineStops: GetBusLineStopsUseCase,
    internal val busLineRealTime: GetBusLineRealTimeUseCase,
    internal val context: Context,
    private val mapDelegate: MapKitViewModelDelegate
) : ViewModel(), OnMapReadyCallback, IMapKitViewModelDelegate by mapDelegate {

    companion object {
        /**
         * 30 * 1000 = 30,000 ms between vehicle refreshes, which the timer LiveData shows as 30
         * seconds.
         */
        const val REFRESH_TIMER = 30 * 1000L

        /**
         * In dp; converted once to pixels as iconSize and used for both sides of the scaled
         * vehicle icon.
         */
        private const val MARKER_SIZE = 38
        private const val MARKER_BOUNDS_PADDING_SIZE = 54
        private const val POLYLINE_INNER_WIDTH = 4
        /**
         * The white outline is 6 dp against 4 dp for the coloured line, which leaves 1 dp of white
         * on each side.
         */
        private const val POLYLINE_WIDTH = POLYLINE_INNER_WIDTH + 2
    }

    // params
    internal var lineId: String? = null
    internal var destinationIndex: Int = 0
    /**
     * Set only by a successful initLine; reading it before then throws
     * UninitializedPropertyAccessException, and addPolygons reads it.
     */
    private lateinit var lineColor: String
    private lateinit var lineMode: Modes

    /**
     * Makes initLine run at most once per ViewModel, so a screen that calls it again does not
     * reload; onCleared resets it.
     */
    private var instantiated: Boolean = false
    /**
     * Parent job of the refresh loop, also handed to requestVehicles for the requests the loop
     * starts; startVehicleRefresh replaces it, and stopVehicleRefresh cancels it.
     */
    private var refreshJob: Job? = null

    // Loading
    private val _stopsLoading = MutableLiveData(true)
    /**
     * Starts true, so the screen shows loading until the stops task reports otherwise.
     */
    val stopsLoading: LiveData<Boolean> get() = _stopsLoading

    internal val _stopsLoaded = MutableLiveData(false)
    val stopsLoaded: LiveData<Boolean> get() = _stopsLoaded

    private val _vehiclesLoading = MutableLiveData(true)
    val vehiclesLoading: LiveData<Boolean> get() = _vehiclesLoading

    // Vehicles
    internal val _vehiclesTimer = MutableLiveData<Int?>(null)
    val vehiclesTimer: LiveData<Int?> get() = _vehiclesTimer

    // Error Message
    internal val _showErrorMessage = MutableLiveData(false)
    val showErrorMessage: LiveData<Boolean> get() = _showErrorMessage
    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    internal val _showErrorImage = MutableLiveData(false)
    val showErrorImage: LiveData<Boolean> get() = _showErrorImage

    /**
     * Null means not yet known; the refresh loop stops only on an explicit false, so null keeps it
     * running.
     */
    internal val _hasLiveVehicles = MutableLiveData<Boolean>(null)
    val hasLiveVehicles: LiveData<Boolean> get() = _hasLiveVehicles

    internal val _hideDirectionSwitch = MutableLiveData<Event<Unit>>()
    val hideDirectionSwitch: LiveData<Event<Unit>> get() = _hideDirectionSwitch

    private val _directionName = MutableLiveData<String>()
    val directionName: LiveData<String> get() = _directionName

    internal lateinit var lineStops: LineStops
    internal var lineVehicles = emptySet<LineVehicle>()

    /**
     * Each entry pairs the stop list's name with one polyline; addPolygons adds two entries per
     * drawn shape.
     */
    private var polylineList: MutableList<Pair<String, Polyline>> = mutableListOf()
    /**
     * Keyed by stop id and vehicle id; the markers are kept so a redraw can remove them from the
     * map first.
     */
    private var stopMarkers: MutableList<Pair<String, Marker>> = mutableListOf()
    private var vehicleMarkers: MutableList<Pair<String, Marker>> = mutableListOf()

    private val iconSize by lazy { context.dp2px(MARKER_SIZE) }
    internal val markerBoundsPaddingSize by lazy { context.dp2px(MARKER_BOUNDS_PADDING_SIZE) }
    private val stopBitmap by lazy { context.getCompatDrawable(R.drawable.ic_big_marker)?.toBitmap() }
    /**
     * Lazy because it reads lineMode, which only exists after initLine; touching it earlier
     * throws.
     */
    private val modeDrawable by lazy { lineMode.getDrawable() }

    /**
     * Starts at construction, so a refresh started within 30 s of creation first waits out the
     * rest of that interval.
     */
    private var lastRefresh = System.currentTimeMillis()

    /**
     * Any null argument shows the generic error and leaves instantiated false, so a later call
     * with valid values can still initialise the line.
     */
    fun initLine(id: String?, lineColor: String?, mode: Modes?) {
        if (instantiated) return

        if (id == null || lineColor == null || mode == null) {
            _showErrorMessage.value = true
            _errorMessage.value = context.getString(CoreR.string.error_generic)
        } else {
            instantiated = true

            this.lineId = id
            this.lineColor = lineColor
            this.lineMode = mode

            requestStopsAndVehicles()
        }
    }

    /**
     * Drops the lists without calling remove() on the map objects and resets instantiated before
     * the delegate clears its map state.
     */
    override fun onCleared() {
        stopMarkers.clear()
        vehicleMarkers.clear()
        polylineList.clear()

        instantiated = false

        mapDelegate.onCleared()

        super.onCleared()
    }

    /**
     * The delegate gets the map first, then setOptions is applied to it.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)

        map.setOptions()
    }

    fun refresh() {
        requestStopsAndVehicles()
    }

    fun refreshVehicles() {
        requestVehicles()
    }

    /**
     * Any running loop is cancelled first, so at most one refresh loop exists. Example: if the
     * last refresh was 12,000 ms ago, the timer shows 18 and the loop waits 18,000 ms before its
     * first request.
     */
    fun startVehicleRefresh() {
        refreshJob?.cancel()

        refreshJob = Job().also { job ->
            viewModelScope.launch(job) {
                val millisSinceLastRefresh = System.currentTimeMillis() - lastRefresh

                Timber.d("Last refresh was ${millisSinceLastRefresh}ms ago")

                if (millisSinceLastRefresh < REFRESH_TIMER) {
                    val timerMillis = REFRESH_TIMER - millisSinceLastRefresh

                    Timber.d("Set a timer of ${timerMillis}ms")

                    // Integer division truncates, so 18,500 ms remaining shows as 18; the timer is
                    // hidden while an error is shown or there are no live vehicles.
                    _vehiclesTimer.value = if (showErrorMessage.value == true || hasLiveVehicles.value == false) {
                        null
                    } else {
                        (timerMillis / 1000).toInt()
                    }
                    delay(timerMillis)
                }

                // Conditions are checked again on each pass, so an error or a no-vehicles result
                // ends the loop on the next cycle.
                while (isActive) {
                    if (showErrorMessage.value == true || hasLiveVehicles.value == false) {
                        _vehiclesTimer.value = null

                        // Cancels this coroutine, which makes isActive false and ends the while
                        // loop.
                        cancel()
                    } else {
                        _vehiclesTimer.value = (REFRESH_TIMER / 1000).toInt()

                        lastRefresh = System.currentTimeMillis()

                        // lastRefresh is recorded before the request, so a restart measures from
                        // when this request began.
                        requestVehicles(refreshJob)

                        delay(REFRESH_TIMER)
                    }
                }
            }
        }
    }

    /**
     * Clears the countdown before cancelling so the view stops showing it right away.
     */
    fun stopVehicleRefresh() {
        _vehiclesTimer.value = null

        refreshJob?.cancel()
    }

    fun changeDirection() = viewModelScope.launch {
        whenMapIsReady(RealTimeViewModelChangeDirectionClosure1x1(this@RealTimeViewModel))
    }

    /**
     * Clears any earlier error so a retry starts clean; the stops task and the vehicles task are
     * started one after another without waiting, so they run side by side.
     */
    private fun requestStopsAndVehicles() {
        _showErrorMessage.value = false

        viewModelScope.task<LineStops>(
            loading = _stopsLoading,
            builder = {
                request(block = RealTimeViewModelRequestStopsAndVehiclesClosure1x1(this@RealTimeViewModel))
                success(block = RealTimeViewModelRequestStopsAndVehiclesClosure1x2(this@RealTimeViewModel))
                error(block = RealTimeViewModelRequestStopsAndVehiclesClosure1x3(this@RealTimeViewModel))
            }
        )

        requestVehicles()
    }

    /**
     * With no job, the request is tied only to viewModelScope; the refresh loop passes its own
     * job.
     */
    private fun requestVehicles(job: Job? = null) {
        viewModelScope.task<Set<LineVehicle>>(
            job = job,
            loading = _vehiclesLoading,
            builder = {
                request(block = RealTimeViewModelRequestVehiclesClosure1x1(this@RealTimeViewModel))
                success(block = RealTimeViewModelRequestVehiclesClosure1x2(this@RealTimeViewModel))
                error(block = { onRequestVehiclesError(it) })
            }
        )
    }

    /**
     * Replaces the drawn stops. With no shapes, one line is drawn through the stop positions in
     * list order; otherwise one line is drawn per encoded shape. The returned bounds contain only
     * stops whose marker was added.
     */
    internal fun MapKit.updateLineStops(stops: LineStop): LatLngBounds {
        val map = this
        _directionName.value = stops.name
        stopMarkers.forEach { it.second.remove() }
        stopMarkers.clear()

        polylineList.forEach { it.second.remove() }
        polylineList.clear()

        val boundsBuilder = LatLngBounds.Builder()

        if (stops.shapes.isEmpty()) {
            addPolygons(map, stops.name, positions = stops.stops.map { it.position })
        } else {
            stops.shapes.forEach {
                addPolygons(map, stops.name, it)
            }
        }

        stops.stops.forEach {
            addMarker(map, it.position, it.name, stopBitmap)?.let { marker ->
                boundsBuilder.include(it.position)

                stopMarkers.add(it.id to marker)
            }
        }

        return boundsBuilder.build()
    }

    /**
     * Clears old vehicle markers, then adds one per vehicle, keyed by id. Each icon is the mode
     * drawable in a circle tinted with the mode's colour (black as fallback), drawn with the
     * vehicle's bearing and scaled to iconSize by iconSize.
     */
    internal fun MapKit.updateLineVehicles(vehicles: List<LineVehicle>) {
        val map = this
        vehicleMarkers.forEach { it.second.remove() }
        vehicleMarkers.clear()

        vehicles.forEach {
            val markerOption = MarkerOptions().apply {
                position(it.latLng)
                anchor(.5f, .5f)
                zIndex(1f) // Set to 1 to render it above the Polyline (set by default at 0)
                icon(
                    modeDrawable?.let { drawableRes ->
                        context.getDrawableCircle(
                            drawableRes,
                            context.getCompatColor(lineMode.getColorRes(CoreR.color.black)),
                            DrawableParameters(it.bear)
                        )
                    }?.toBitmap()?.let { bitmap ->
                        BitmapDescriptorFactory.fromBitmap(bitmap.createScaledBitmap(iconSize, iconSize))
                    }
                )
            }


            map.addMarker(markerOption)?.let { marker ->
                vehicleMarkers.add(it.id to marker)
            }
        }
    }

    /**
     * Draws each path twice: a wider white line first, then the line-coloured one. Both come from
     * the same shape decoded by MapTools or from the raw positions, and both are stored under
     * stopName.
     */
    private fun addPolygons(
        map: MapKit,
        stopName: String,
        shape: String? = null,
        positions: List<LatLng> = emptyList()
    ) {
        // The white polyline that is behind the "real" Polyline
        val whitePolyline = map.addPolyline(PolylineOptions().apply {
            color(Color.WHITE)
            width(context.dp2px(POLYLINE_WIDTH).toFloat())
            if (shape != null) addAll(MapTools.decode(shape))
            else addAll(positions)
        })

        polylineList.add(stopName to whitePolyline)

        // The actual Polyline
        val polyline = map.addPolyline(PolylineOptions().apply {
            // The line's colour string is parsed, with black as the fallback resource.
            color(lineColor.parseColor(CoreR.color.black))
            width(context.dp2px(POLYLINE_INNER_WIDTH).toFloat())
            if (shape != null) addAll(MapTools.decode(shape))
            else addAll(positions)
        })

        polylineList.add(stopName to polyline)
    }

    /**
     * Returns whatever map.addMarker returns, so a null result means the caller neither stores the
     * marker nor widens the bounds.
     */
    private fun addMarker(map: MapKit, position: LatLng, title: String?, icon: Bitmap?): Marker? {
        val markerOption = MarkerOptions().apply {
            position(position)
            title(title)
            icon(icon?.let { BitmapDescriptorFactory.fromBitmap(it) })
        }

        return map.addMarker(markerOption)
    }

}
