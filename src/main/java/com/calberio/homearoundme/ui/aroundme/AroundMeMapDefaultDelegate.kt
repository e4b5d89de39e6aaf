/*
 * Drives the around me map markers without clustering. getDataFromBounds fetches items through the
 * use case while _loading is set. The success step hands the answer to filterMapMarkers. That
 * prunes stale items, caches new ones by id, and calls displayMarkers. displayMarkers then adds or
 * removes markers to match the selected categories. mapDelegate must be set through initMap or
 * initMapData first; the guarded methods return early until it is.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.ProximityMapItems
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.log.Timber
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.repository.proximity.data.model.Shape
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.parseColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Around me map without clustering: the items around the centre of the visible bounds are fetched
 * from the server and each item whose category is selected gets its marker.
 */
class AroundMeMapDefaultDelegate(
    internal val context: Context,
    private val coroutinesProvider: CoroutinesDispatcherProvider,
    private val getProximityMapItemsUseCase: GetProximityMapItemsUseCase,
    private val mapFilteringDelegate: MapFilteringDelegate,
) : IAroundMeMapDelegate {

    /** Set by [initMap] once the map is ready. */
    lateinit var mapDelegate: IMapKitViewModelDelegate

    /**
     * Starts false; task toggles it around each fetch.
     */
    private val _loading = MutableLiveData(false)
    override val loading: LiveData<Boolean> get() = _loading

    override val filteringDelegate: MapFilteringDelegate get() = mapFilteringDelegate

    /**
     * Insertion-ordered, so markers are added in the order items arrived.
     */
    override val items: MutableMap<String, MapItem> = LinkedHashMap()

    override val markers: LinkedHashMap<String, Marker> = LinkedHashMap()

    override var markerOptions: MutableList<Pair<MapItem, MarkerOptions>> = mutableListOf()

    /**
     * True whenever the last sync left at least one marker on the map.
     */
    override var markersShowedByZoomLevel: Boolean = false

    override var currentBigMarker: Pair<MapItem, Marker>? = null

    override val zoomLevelToRequestServerOnMove: Float by lazy {
        // Read from resources once, on first use.
        ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_zoom_level_to_request_server)
    }

    private val markerSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.around_me_marker_size)
    }

    internal suspend fun getMapItems(center: LatLng, context: ProximityContext): Result<ProximityMapItems> =
        getProximityMapItemsUseCase(center, context)

    override fun initMapData(scope: CoroutineScope, mapDelegate: IMapKitViewModelDelegate, visibleBounds: LatLngBounds): Boolean {
        this.mapDelegate = mapDelegate
        // The first load always uses the HOME context and always reports true.
        getDataFromBounds(scope, visibleBounds, ProximityContext.HOME)
        return true
    }

    /**
     * Back on the start mode the items around the visible region are fetched again.
     */
    override fun onModeChange(scope: CoroutineScope, mode: HomeViewModel.HomeMode) {
        // Only a return to START refetches, and only once a map delegate has been set.
        if (mode != HomeViewModel.HomeMode.START || !::mapDelegate.isInitialized) return
        scope.launch {
            mapDelegate.whenMapIsReady { AroundMeMapDefaultDelegateOnModeChangeClosure2x1(this@AroundMeMapDefaultDelegate, scope).invoke(this) }
        }
    }

    override fun initMap(mapDelegate: IMapKitViewModelDelegate) {
        this.mapDelegate = mapDelegate
    }

    override fun displayMarkers() {
        if (!::mapDelegate.isInitialized) return
        items.values.toList().forEach { item ->
            val selected = filteringDelegate.isCategorySelected(item)
            // A selected item without a marker gets one, and is kept only if addMarker returned a
            // marker, so a null result is retried next time. An unselected item loses its marker,
            // unless it is the current big marker.
            when {
                selected && !markers.containsKey(item.id) -> addMarker(item)?.let { markers[item.id] = it }
                !selected && markers.containsKey(item.id) && currentBigMarker?.first?.id != item.id -> markers.remove(item.id)?.remove()
            }
        }
        markersShowedByZoomLevel = markers.isNotEmpty()
    }

    /**
     * Horizontally centred and at the bottom, so the pin's tip sits on the position.
     */
    override fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float> = 0.5f to 1f

    override fun getMarkerSizeFromItem(item: MapItem): Int = markerSize

    /**
     * Items of the bounds that the new answer no longer holds lose their marker; the new ones are
     * cached, then the markers are drawn on the main thread.
     */
    override suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds) {
        // items is only touched on the main dispatcher, so the snapshot is taken there.
        val current = withContext(coroutinesProvider.main) { items.toMap() }
        val removed = withContext(coroutinesProvider.computation) {
            val newIds = newItems.map { it.id }.toSet()
            // Only items inside the queried bounds and missing from the answer are dropped. For
            // example, A inside but absent is removed, while B outside and absent is kept.
            current.filter { (id, item) -> id !in newIds && bounds.contains(item.latLng) }.keys
        }
        withContext(coroutinesProvider.main) {
            // The big marker's item leaves the cache too; only its marker stays on the map.
            removed.forEach { items.remove(it) }
            // addItem replaces by id, so an item present in both answers is updated.
            newItems.forEach { addItem(it) }
            removed.forEach { id -> if (currentBigMarker?.first?.id != id) markers.remove(id)?.remove() }
            displayMarkers()
        }
    }

    override fun getDataFromBounds(scope: CoroutineScope, bounds: LatLngBounds, context: ProximityContext) {
        scope.task(loading = _loading) {
            // The request step fetches around the bounds; the success step receives the same
            // bounds for pruning.
            request(block = AroundMeMapDefaultDelegateGetDataFromBoundsClosure1x1(this@AroundMeMapDefaultDelegate, bounds, context))
            success(block = AroundMeMapDefaultDelegateGetDataFromBoundsClosure1x2(this@AroundMeMapDefaultDelegate, bounds))
            // A failure is only logged; the current markers stay as they are.
            error { Timber.w(it.exception) }
        }
    }

    override fun addItem(item: MapItem) {
        items[item.id] = item
    }

    @Throws(NullPointerException::class)
    override fun addMarker(item: MapItem): Marker? {
        // Throws NullPointerException while the map delegate exposes no map.
        val map = mapDelegate.doNotUseThisMap ?: throw NullPointerException("Map is not ready to display markers")
        val anchor = getMarkerAnchorFromItem(item)
        val options = MarkerOptions().apply {
            position(item.latLng)
            anchor(anchor.first, anchor.second)
            icon(getBitmapDescriptor(item))
        }
        // The marker carries its MapItem as its tag.
        return map.addMarker(options)?.apply { tag = item }
    }

    override fun cleanup() {
        // Each removal is wrapped, so one failure does not stop the rest before the maps are
        // cleared.
        markers.values.forEach { runCatching { it.remove() } }
        markers.clear()
        items.clear()
        currentBigMarker = null
    }

    /**
     * The marker icon: the brand's pin (null while its logo loads), else the point of interest's,
     * else the mode's, else the item's own icon and colour.
     */
    fun getBitmapDescriptor(item: MapItem): BitmapDescriptor? {
        val brand = (item as? AroundMeItem.Branded)?.brand
        return when {
            // The brand icon may arrive later. The callback then sets it on whatever marker is
            // stored for this id, and does nothing if none is.
            brand != null -> mapDelegate.getBitmapDescriptor(brand, item.shouldHaveBorder(context), getMarkerSizeFromItem(item)) { _, descriptor ->
                markers[item.id]?.setIcon(descriptor)
            }
            item is AroundMeItem.HasPoi -> mapDelegate.getBitmapDescriptor(item.poi, getMarkerSizeFromItem(item))
            item is AroundMeItem.Modded -> mapDelegate.getBitmapDescriptor(item.mode, getMarkerSizeFromItem(item))
            else -> mapDelegate.getBitmapDescriptor(getMarkerSizeFromItem(item), item.iconRes, item.colorRes)
        }
    }

    /**
     * Replaces the line shapes drawn for the previous answer with those of the new one.
     */
    suspend fun showLineShapesOnMap(shapes: List<Shape>) {
        if (!::mapDelegate.isInitialized) return
        // Shapes tagged SHAPE_TAG are removed before the new ones are drawn with the same tag, so
        // the next call removes exactly these.
        mapDelegate.whenMapIsReady { AroundMeMapDefaultDelegateRemoveShapesClosure3(SHAPE_TAG, this@AroundMeMapDefaultDelegate).invoke(this) }
        shapes.forEach { shape ->
            mapDelegate.whenMapIsReady {
                // A colour that fails to parse is drawn black.
                AroundMeMapDefaultDelegateDrawShapeClosure3(shape.shape, this@AroundMeMapDefaultDelegate, shape.color.parseColor(Color.BLACK), SHAPE_TAG).invoke(this)
            }
        }
    }

    companion object {
        private const val SHAPE_TAG = "around_me_line_shape"
    }
}
