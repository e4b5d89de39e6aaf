/*
 * Defines the around-me map contract. The map and its data are initialised first. Items for the
 * visible bounds are then fetched, filtered against those bounds and turned into markers. The
 * items, markers and marker options are mutable collections exposed directly, so implementations
 * and callers share and change that state. Items and markers are keyed by string, so an entry
 * added under an existing key replaces the earlier one. Loading state is published as LiveData for
 * the UI, and cleanup frees both the displayed markers and the cached items.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.LiveData
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.repository.proximity.data.model.ProximityContext
import kotlinx.coroutines.CoroutineScope

/**
 * Several members have empty default bodies: updateVisibleBounds, displayMarkersOnMove and
 * beginListeningToEvents. An implementation only needs to override them if it reacts to map moves
 * or events.
 */
interface IAroundMeMapDelegate {
    /**
     * A [LiveData] indicating the loading state of calls to the server (for the ui)
     */
    val loading: LiveData<Boolean>

    /**
     * Used to display particular types of POI.
     */
    val filteringDelegate: MapFilteringDelegate

    /**
     * List of items currently displayed on the map.
     */
    val items: MutableMap<String, MapItem>

    /**
     * List of map markers currently displayed on the map.
     */
    val markers: LinkedHashMap<String, Marker>

    /**
     * Return markers and their options.
     */
    var markerOptions: MutableList<Pair<MapItem, MarkerOptions>>

    /**
     * true if markers are already displayed on the map.
     */
    var markersShowedByZoomLevel: Boolean

    /**
     * Marker currently in the 'big size' mode.
     */
    var currentBigMarker: Pair<MapItem, Marker>?

    /**
     * Return the zoom level at which we will load items from the server on each map move
     */
    val zoomLevelToRequestServerOnMove: Float

    /**
     * Inits and displays map items.
     * @param scope safe scopes usually linked to a ViewModel
     * @param mapDelegate the map delegate
     * @param visibleBounds the visible bounds on the map
     * @return true if everything's fine to display the map, false instead.
     */
    fun initMapData(scope: CoroutineScope, mapDelegate: IMapKitViewModelDelegate, visibleBounds: LatLngBounds): Boolean

    /**
     * Called when user change the mode (Home -> Favorites / History ; Vice-versa)
     * @param scope safe scopes usually linked to a ViewModel
     * @param mode the current mode
     */
    fun onModeChange(scope: CoroutineScope, mode: HomeViewModel.HomeMode)

    /**
     * Called when the map visible bounds are updated
     * @param visibleBounds current visible bounds on the map.
     */
    fun updateVisibleBounds(visibleBounds: LatLngBounds) {}

    /**
     * Initialize the map with it's specific layer props.
     *
     * @param mapDelegate provides a kit and view clustered
     */
    fun initMap(mapDelegate: IMapKitViewModelDelegate)

    /**
     * Display markers on the map.
     */
    @Throws(ConcurrentModificationException::class, NullPointerException::class)
    fun displayMarkers()

    /**
     * Called when handling map moves. We may want to display some specific items if the zoom level is high enough.
     */
    @Throws(ConcurrentModificationException::class)
    fun displayMarkersOnMove() {}

    /**
     * Return an anchor for a given marker type.
     */
    fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float>

    /**
     * Return a size for a given marker type.
     */
    fun getMarkerSizeFromItem(item: MapItem): Int

    /**
     * Does nothing by default. An override receives the caller's coroutine scope and the bounds
     * that are visible when listening begins.
     */
    fun beginListeningToEvents(scope: CoroutineScope, visibleBounds: LatLngBounds) {}

    /**
     * Do the item filtering and add them.
     *
     * Do not forget to enable the items in [filteringDelegate].
     *
     * @param newItems Items to show on the map.
     * @param bounds Map bounds at the time of the update trigger, for filtering purposes.
     */
    suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds)

    /**
     * This is not a suspend function; it takes the caller's scope to run the fetch. In the default
     * delegate, items are requested around the center of the bounds, and the result is then
     * filtered against the same bounds before markers and line shapes are shown. A mode change
     * uses this with the home context.
     */
    fun getDataFromBounds(
        scope: CoroutineScope,
        bounds: LatLngBounds,
        context: ProximityContext
    )

    /**
     * Adds a [MapItem] to a cached items map.
     */
    fun addItem(item: MapItem)

    /**
     * Adds a [MapItem] to the map.
     *
     * @return The corresponding added [Marker] instance.
     */
    @Throws(NullPointerException::class)
    fun addMarker(item: MapItem): Marker?

    /**
     * Free the currently displayed items from the map and the cache.
     */
    fun cleanup()
}
