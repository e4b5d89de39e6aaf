/*
 * Keeps a spatial index of proximity map items and draws, shrinks or removes map markers from the
 * zoom level, the visible region and the selected categories. Fetched items go through
 * filterMapMarkersLocal, which on the main dispatcher drops stale items and markers, stores new
 * items in the items map and the quad tree, then calls displayMarkers. displayMarkers asks the
 * tree for items in the visible bounds, gives each a REDUCE, FULL or UNDEFINED type from the zoom
 * percentage, and adds, re-icons or removes markers to match. Interface members not overridden
 * here go to aroundMeDelegate, which also holds the map delegate that initMap sets and every
 * marker call reads.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.GetAllProximityMapItemsUseCase
import com.calberio.homearoundme.domain.GetClusteringConfigUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsInBoundUseCase
import com.calberio.homearoundme.tools.quadtree.MapQuadTree
import com.calberio.homearoundme.tools.quadtree.toBoundingBox
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.log.Timber
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.model.ClusterLevel
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.toBitmap
import com.`is`.android.sharedextensions.parseColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlin.system.measureTimeMillis
import kotlin.time.TimeSource

/**
 * Wraps aroundMeDelegate with zoom-based clustering: the same items show as small colored dots,
 * full icons or nothing, depending on each item's configured zoom ranges.
 */
@Suppress("MaxLineLength")
internal class AroundMeMapClusterDelegate(
    private val context: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val appNetworkManager: AppNetworkManager,
    private val getClusterConfig: GetClusteringConfigUseCase,
    internal val getMapItems: GetProximityMapItemsInBoundUseCase,
    internal val getAllMapItems: GetAllProximityMapItemsUseCase,
    private val aroundMeDelegate: AroundMeMapDefaultDelegate,
    override val filteringDelegate: MapFilteringDelegate,
) : IAroundMeMapDelegate by aroundMeDelegate {

    private val clusterConfig: List<ClusterLevel> = getClusterConfig()

    private var dataInitialized: Boolean = false
    /**
     * Smallest minZoomValue across the cluster levels, compared with a zoom percentage rather than
     * a raw zoom. For example, levels at 40 and 55 give 40, so markers appear from zoom 8.4 (40 ×
     * 21 / 100). An empty configuration makes the first access throw.
     */
    private val minZoomLevel: Int by lazy { clusterConfig.minByOrNull { it.minZoomValue() }!!.minZoomValue() }

    private val _loading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> get() = _loading

    /**
     * Null until initQuadTree runs and again after cleanup; displayMarkers rebuilds it on demand,
     * and items that arrive while it is null are added at that rebuild.
     */
    var quadTree: MapQuadTree? = null

    private val quadTreeCapacity: Int by lazy {
        context.resources.getInteger(R.integer.around_me_clustering_quad_tree_capacity)
    }
    private val quadTreeLevel: Int by lazy {
        context.resources.getInteger(R.integer.around_me_clustering_quad_tree_level)
    }

    /**
     * Root box of every quad tree built here, and the bounds passed with the full item list on
     * reload.
     */
    val networkBounds: LatLngBounds get() = appNetworkManager.network.bounds
    val markerReducedSize: Int by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.around_me_marker_size_reduced
        )
    }
    val mapZoomLevelToRequestServer: Float by lazy {
        ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_clustering_zoom_level_to_request_server)
    }

    private val mapDelegate get() = aroundMeDelegate.mapDelegate

    override fun initMap(mapDelegate: IMapKitViewModelDelegate) {
        aroundMeDelegate.mapDelegate = mapDelegate
    }

    private var currentVisibleBounds: LatLngBounds? = null

    /**
     * Starts two fetches at once: items in the visible bounds, which replace what was inside those
     * bounds, and all items, merged with calledFromMapItemsInitialisation = true so nothing is
     * removed first. Their results are merged one at a time on the main dispatcher.
     */
    private fun reloadAroundMeAndQuadTree(scope: CoroutineScope, visibleBounds: LatLngBounds) {
        getDataFromBounds(scope, visibleBounds, ProximityContext.HOME)
        scope.task {
            request {
                getAllMapItems()
            }
            success {
                filterMapMarkersLocal(it, networkBounds, true)
            }
        }
    }

    override fun initMapData(
        scope: CoroutineScope,
        mapDelegate: IMapKitViewModelDelegate,
        visibleBounds: LatLngBounds
    ): Boolean {
        // Builds the tree only on the first call and reports true just then; later calls return
        // false without touching it.
        if (dataInitialized.not()) {
            dataInitialized = true
            initQuadTree()
            return true
        }
        return false
    }

    override fun beginListeningToEvents(scope: CoroutineScope, visibleBounds: LatLngBounds) {
        currentVisibleBounds = visibleBounds
        // Each cluster config update reloads using the bounds last passed to updateVisibleBounds,
        // not the ones given here.
        getClusterConfig.getUpdateEventFlow().onEach {
            reloadAroundMeAndQuadTree(scope, currentVisibleBounds!!)
        }.launchIn(scope)

        // Renders come from the queue rather than directly on every camera move, so a burst of
        // moves collapses into few renders.
        mapMarkerRerenderQueue.onEach {
            Timber.d("MarkerRenderQueue: Rendering markers")
            val time = measureTimeMillis {
                displayMarkers()
            }
            Timber.d("MarkerRenderQueue: Display Markers : ${time}ms")
            // The pause after each render, with the one-slot DROP_LATEST buffer, means at most one
            // request waits during a render plus 50 ms and the rest are dropped.
            delay(50L)
        }.launchIn(scope)
    }

    override fun updateVisibleBounds(visibleBounds: LatLngBounds) {
        currentVisibleBounds = visibleBounds
    }

    override fun cleanup() {
        try {
            aroundMeDelegate.cleanup()
        } catch (e: Exception) {
        }
        // Runs even when the delegate's cleanup throws, so the tree is always released.
        quadTree = null
    }

    override fun getDataFromBounds(scope: CoroutineScope, bounds: LatLngBounds, context: ProximityContext) {
        // The loading LiveData follows this fetch, and its result replaces whatever items were
        // inside these bounds.
        scope.task(loading = _loading) {
            request {
                getMapItems(bounds, context)
            }
            success {
                filterMapMarkersLocal(it, bounds)
            }
        }
    }

    override suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds) {
        filterMapMarkersLocal(newItems, bounds)
    }

    internal suspend fun filterMapMarkersLocal(
        newItems: List<MapItem>,
        bounds: LatLngBounds,
        calledFromMapItemsInitialisation: Boolean = false,
    ) {
        // items and the tree are read by the renders on the main thread, so they are changed there
        // too, never by two fetch results at once.
        withContext(dispatcherProvider.main) {
            Timber.d("Before request : there's ${items.size} items")
            if (!calledFromMapItemsInitialisation) {
                // Items inside the fetched bounds are cleared first so those missing from the new
                // response disappear; the full-list merge skips this.
                removeItemsInBound(bounds)
            }
            // Every marker whose id is not among the new items is removed, including markers
            // outside the fetched bounds.
            removeUnwantedMarkers(newItems)
            newItems.forEach {
                // if item is not present in current items list add to quadtree
                if (items.put(it.id, it) == null) {
                    val tree = quadTree ?: return@forEach
                    tree.insertOrIgnore(it)
                }
            }
            Timber.d("After request : there's ${items.size} items")
            displayMarkers()
        }
    }

    /**
     * Clears the tree by bounding box and the items map by a contains check on each item's
     * position.
     */
    private fun removeItemsInBound(bounds: LatLngBounds) {
        val time = measureTimeMillis {
            quadTree?.remove(bounds.toBoundingBox())
            val itemsToRemove = items.filter { (_, v) -> bounds.contains(v.latLng) }
            for ((k, _) in itemsToRemove) {
                items.remove(k)
            }
        }
        Timber.d("  Removing items from bound : ${time}ms")
    }

    private suspend fun removeUnwantedMarkers(newList: List<MapItem>) {
        val time = measureTimeMillis {
            // Scans the new list for each marker, so cost grows with markers × new items.
            val idsToRemove =
                markers.filter { newList.any { item -> item.id == it.key }.not() }
            // Marker removal touches the map, so it runs on main.
            withContext(dispatcherProvider.main) {
                idsToRemove.forEach { (k, _) ->
                    removeMarker(k)
                }
            }
            Timber.d("Removed ${idsToRemove.size} unwanted markers")
        }
        Timber.d("  Removing unwanted markers : ${time}ms")
    }

    /**
     * No replay and one extra buffer slot: tryEmit succeeds while the slot is free and the event
     * is dropped while one render is already pending.
     */
    private val mapMarkerRerenderQueue =
        MutableSharedFlow<Event<Unit>>(0, 1, BufferOverflow.DROP_LATEST)

    override fun displayMarkersOnMove() {
        mapMarkerRerenderQueue.tryEmit(Event(Unit))
    }

    override fun displayMarkers() {
        val map = try {
            // A null map makes the !! throw, which is caught so the render is simply skipped.
            mapDelegate.doNotUseThisMap!!
        } catch (e: Exception) {
            // Map not ready
            return
        }
        val zoomLevel = map.cameraPosition.zoom
        // Zoom 10.5 gives 50, which is then compared with minZoomLevel and with each item's
        // ranges.
        val zoomPercentage = getZoomPercentage(zoomLevel)
        if (zoomPercentage < minZoomLevel) {
            // Keys are copied to a list because removeMarker changes markers while they are being
            // walked.
            markers.takeIf { it.isNotEmpty() }?.keys?.toList()?.forEach { markerId ->
                removeMarker(markerId)
            }
            return
        }
        val bounds = map.projection.visibleRegion.getLatLngBounds()
        // Markers that left the visible region are removed before new ones are added.
        val markersToRemove = markers.filter { bounds.contains(it.value.position).not() }
        markersToRemove.forEach { removeMarker(it.key) }
        Timber.d("  Currently removing ${markersToRemove.size} markers")
        var itemQuery = emptyList<String>()
        val intersecTime = measureTimeMillis {
            val tree = quadTree ?: initQuadTree()
            itemQuery = tree.intersect(bounds.toBoundingBox()).map { it.id }
        }
        Timber.d("  IntersecTime ${intersecTime}ms")
        val time = measureTimeMillis {
            itemQuery.forEach { mapItemId ->
                // Get item through id, if null go to the next id (shouldn't happen but better safe than sorry)
                val item = items[mapItemId] ?: return@forEach
                // The type before this render is kept so a change of type can be detected after
                // updateMarkerTypeForZoom sets it again.
                val currentMarkerType = item.markerType
                updateMarkerTypeForZoom(item, zoomPercentage)
                // If marker doesn't currently exist
                if (markers.containsKey(item.id).not()) {
                    when (item.markerType) {
                        MapItem.MarkerType.REDUCE, MapItem.MarkerType.FULL -> {
                            if (filteringDelegate.isCategorySelected(item)) {
                                addMarker(item)?.let { markers[item.id] = it }
                            }
                        }
                        // UNDEFINED means the item has no icon at this zoom, so no marker is
                        // created and any stale entry is cleared.
                        MapItem.MarkerType.UNDEFINED -> removeMarker(item.id)
                    }
                    // Marker exists but we expect to update it with another icon
                } else if (currentMarkerType != item.markerType) {
                    when (item.markerType) {
                        MapItem.MarkerType.REDUCE, MapItem.MarkerType.FULL -> {
                            if (filteringDelegate.isCategorySelected(item)) {
                                markers[item.id]?.let { marker ->
                                    updateMarker(marker, item)
                                }
                            } else {
                                removeMarker(item.id)
                            }
                        }
                        MapItem.MarkerType.UNDEFINED -> removeMarker(item.id)
                    }
                    // Marker exists and is still the same type, remove it if its category is not selected
                } else if (filteringDelegate.isCategorySelected(item).not()) {
                    removeMarker(item.id)
                }
            }
        }
        Timber.d("  Foreach time : ${time}ms for ${itemQuery.size} items")
    }

    /**
     * Only REDUCE uses the local reduced size; FULL and UNDEFINED keep the wrapped delegate's
     * sizing.
     */
    override fun getMarkerSizeFromItem(item: MapItem): Int {
        return when (item.markerType) {
            MapItem.MarkerType.REDUCE -> markerReducedSize
            MapItem.MarkerType.FULL, MapItem.MarkerType.UNDEFINED -> aroundMeDelegate.getMarkerSizeFromItem(item)
        }
    }

    override fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float> {
        return when (item.markerType) {
            // Reduced dots are drawn as circles, so they are anchored at their center.
            MapItem.MarkerType.REDUCE -> 0.5f to 0.5f
            MapItem.MarkerType.FULL, MapItem.MarkerType.UNDEFINED -> aroundMeDelegate.getMarkerAnchorFromItem(item)
        }
    }

    override val zoomLevelToRequestServerOnMove: Float
        get() = mapZoomLevelToRequestServer

    /**
     * Adds to the tree only; displayMarkers skips tree hits with no entry in items.
     */
    override fun addItem(item: MapItem) {
        quadTree?.insertOrIgnore(item)
    }

    @Throws(IllegalStateException::class)
    override fun addMarker(item: MapItem): Marker? {
        // Throws when the map is not ready; displayMarkers only calls this after it has found the
        // map non-null. getClusteringBitmap throws for UNDEFINED, which displayMarkers never
        // passes here.
        val map = mapDelegate.doNotUseThisMap ?: throw NullPointerException("Map is not ready to display markers")
        val anchor = getMarkerAnchorFromItem(item)
        val options = MarkerOptions().apply {
            position(item.latLng)
            anchor(anchor.first, anchor.second)
        }
        return map.addMarker(options.icon(getClusteringBitmap(item)))?.apply {
            // The item is stored on the marker so the marker's data can be read back from it.
            tag = item
        }
    }

    private fun initQuadTree(): MapQuadTree {
        return MapQuadTree(
            networkBounds.toBoundingBox(),
            quadTreeCapacity,
            quadTreeLevel
        ).apply {
            // Iterates a copy of items, and the new tree is stored in quadTree before being
            // returned.
            items.toMutableMap().forEach { (_, item) ->
                insertOrIgnore(item)
            }
            quadTree = this
        }
    }

    override fun onModeChange(scope: CoroutineScope, mode: HomeViewModel.HomeMode) {
    }

    internal fun removeMarker(mapItemId: String) {
        // The item held as the big marker keeps both its map marker and its markers entry.
        if (mapItemId == currentBigMarker?.first?.id) return
        try {
            markers[mapItemId]?.remove()
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
        // The entry is dropped even when the map rejected the removal, so markers stays in step.
        markers.remove(mapItemId)
    }

    private fun updateMarker(marker: Marker, item: MapItem) {
        val mapItemId = item.id
        if (mapItemId == currentBigMarker?.first?.id) return
        val anchor = getMarkerAnchorFromItem(item)
        try {
            marker.apply {
                // A null bitmap keeps the old icon while the anchor and tag still change.
                getClusteringBitmap(item)?.let { setIcon(it) }
                setAnchor(anchor.first, anchor.second)
                tag = item
            }
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
    }

    private fun getClusteringBitmap(item: MapItem): BitmapDescriptor? {
        return when (item.markerType) {
            MapItem.MarkerType.REDUCE -> getReducedBitmap(item)
            MapItem.MarkerType.FULL -> aroundMeDelegate.getBitmapDescriptor(item)
            MapItem.MarkerType.UNDEFINED -> throw IllegalStateException("UNDEFINED MarkerType should not have an icon requested")
        }
    }

    private fun getReducedBitmap(item: MapItem): BitmapDescriptor {
        // Branded items take their brand's primary color, passed to parseColor with Color.WHITE;
        // other items use their color resource.
        val color = (item as? AroundMeItem.Branded)?.brand?.primaryColor?.parseColor(Color.WHITE)
            ?: context.getCompatColor(item.colorRes)
        // Reduced bitmaps are cached in the shared map under the color's integer as a string, so
        // each color is drawn once at markerReducedSize.
        return MapKitViewModelDelegate.mapIconsBitmaps[color.toString()]
            ?: run {
                val progressDrawable = (AppCompatResources.getDrawable(
                    context,
                    R.drawable.circle_reduce_marker
                ) as GradientDrawable).apply {
                    setColor(color)
                }
                BitmapDescriptorFactory.fromBitmap(
                    progressDrawable.toBitmap(markerReducedSize, markerReducedSize)
                ).also { bitmapDescriptor ->
                    MapKitViewModelDelegate.mapIconsBitmaps.put(color.toString(), bitmapDescriptor)
                }
            }
    }

    private fun updateMarkerTypeForZoom(item: MapItem, zoomPercentage: Float) {
        // When both ranges match, REDUCE wins; any exception from the range checks gives
        // UNDEFINED.
        item.markerType = try {
            when {
                item.isInSmallRange(zoomPercentage) -> MapItem.MarkerType.REDUCE
                item.isInFullRange(zoomPercentage) -> MapItem.MarkerType.FULL
                else -> MapItem.MarkerType.UNDEFINED
            }
        } catch (e: Exception) {
            MapItem.MarkerType.UNDEFINED
        }
    }

    private fun quadTesting(items: List<MapItem>) {
        var tryNumber = 0
        // Times 20 trees: capacities 300, 600, 900, 1200 and 1500, each with levels 5, 7, 9 and
        // 11, numbered 0 to 19 in the log.
        repeat(5) {
            val capacity = (it + 1) * 300
            innerQuadTesting(items, capacity, 5, tryNumber++)
            innerQuadTesting(items, capacity, 7, tryNumber++)
            innerQuadTesting(items, capacity, 9, tryNumber++)
            innerQuadTesting(items, capacity, 11, tryNumber++)
        }
    }

    private fun innerQuadTesting(
        items: List<MapItem>,
        capacity: Int,
        level: Int,
        tryNumber: Int
    ) {
        val mark = TimeSource.Monotonic.markNow()
        var error = 0
        // Each failed insertion is counted instead of stopping the run, and the count is logged
        // with the elapsed time.
        MapQuadTree(
            networkBounds.toBoundingBox(),
            capacity,
            level
        ).apply {
            items.forEach {
                try {
                    insertOrIgnore(it)
                } catch (e: Exception) {
                    error++
                }
            }
        }
        val duration = mark.elapsedNow()
        Timber.d("QuadTesting $tryNumber ($capacity-$level) took : $duration w/ $error")
    }

    private fun getZoomPercentage(zoomLevel: Float): Float {
        // Maps zoom onto 0–100 against MAX_MAP_ZOOM_LEVEL: zoom 14.7 gives 70, zoom 21 gives 100.
        return (zoomLevel * 100 / MAX_MAP_ZOOM_LEVEL)
    }

    companion object {
        /**
         * Zoom level treated as 100 percent by getZoomPercentage.
         */
        const val MAX_MAP_ZOOM_LEVEL = 21F
    }
}
