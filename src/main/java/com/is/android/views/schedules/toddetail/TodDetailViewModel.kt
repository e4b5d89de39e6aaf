/*
 * Keeps a line's TOD zone and loading state across view recreations. It also acts as the map's
 * ready callback: it forwards the map to MapKitViewModelDelegate, whose members it exposes by
 * delegation. fetchTodZoneFromLineId runs the use case in viewModelScope through task, which
 * drives _loading, and passes success and error to handler classes built with this model.
 * drawPolygon defers all drawing to whenMapIsReady.
 */
package com.`is`.android.views.schedules.toddetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.PolygonOptions
import com.calberio.sdk.result.Event
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
import com.`is`.android.sharedextensions.dp2px

/**
 * The on-demand transport (TOD) zone of a line: fetched once, drawn on the map as its polygons, and
 * published for the detail sheet and its booking action.
 */
class TodDetailViewModel internal constructor(
    private val context: Context,
    private val getTodZoneDetail: GetTodZoneDetailUseCase,
    private val mapDelegate: MapKitViewModelDelegate
) : ViewModel(), OnMapReadyCallback, IMapKitViewModelDelegate by mapDelegate {

    /**
     * When non-null, the fragment shows this zone directly and fetchTodZoneFromLineId skips its
     * request unless forced.
     */
    var todZoneInfo: TodZoneInfo? = null

    /**
     * One-time events, read by the fragment through todZone.
     */
    internal val _todZone = MutableLiveData<Event<TodZoneInfo>>()
    val todZone: LiveData<Event<TodZoneInfo>> get() = _todZone

    internal val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> get() = _onError

    /**
     * Starts false and is handed to task as its loading state.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /** Fetches the zone of [lineId] unless it is already loaded. */
    fun fetchTodZoneFromLineId(lineId: String, force: Boolean = false) {
        // force bypasses the cache. Two calls made before the first request finishes both request,
        // because todZoneInfo is still null.
        if (todZoneInfo != null && !force) return
        viewModelScope.task<TodZoneInfo>(loading = _loading) {
            request { getTodZoneDetail(lineId) }
            success(block = TodDetailViewModelFetchTodZoneFromLineIdClosure1x2(this@TodDetailViewModel))
            error(block = TodDetailViewModelFetchTodZoneFromLineIdClosure1x3(this@TodDetailViewModel))
        }
    }

    /**
     * The delegate gets the map before setOptions is applied.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)
        map.setOptions()
    }

    /** Draws each ring of the zone and frames it once the map is ready. */
    suspend fun drawPolygon(coordinates: List<List<LatLng>>, strokeColor: Int, fillColor: Int) {
        // Used both to return early and to build the bounds. For [[], []] there are no points, so
        // nothing waits for the map.
        val points = coordinates.flatten()
        if (points.isEmpty()) return
        whenMapIsReady {
            // Empty rings are skipped but every point counts for the bounds. Rings of 4 and 3
            // points give two polygons and bounds over 7 points.
            coordinates.filter { it.isNotEmpty() }.forEach { ring ->
                addPolygon(PolygonOptions().addAll(ring).strokeColor(strokeColor).fillColor(fillColor).strokeWidth(context.dp2px(2).toFloat()))
            }
            val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
            // The 32 dp padding is converted to pixels for the current screen.
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.dp2px(MAP_PADDING)))
        }
    }

    /**
     * The delegate is released before the base class clears.
     */
    override fun onCleared() {
        mapDelegate.onCleared()
        super.onCleared()
    }

    companion object {
        private const val MAP_PADDING = 32
    }
}
