/*
 * Wraps one MapKit map for view models and builds the icons its markers use. Suspending camera and
 * marker calls wait in whenMapIsReady until onMapReady delivers the map, then call overloads that
 * take the map as an explicit argument. onMapReady stores the map, sends it to every caller that
 * was waiting, and applies UI settings and a style. Icons come from drawables or from Coil loads,
 * are scaled to a square and are cached in one LRU cache that all instances share. Marker size
 * animations rescale a bitmap on every animator frame and set the result as the marker's icon.
 */
package com.calberio.core.util.map

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import androidx.collection.LruCache
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.OriginalSize
import com.calberio.core.R
import com.calberio.core.data.transport.drawable
import com.calberio.core.data.transport.getDrawableMap
import com.calberio.core.data.transport.iconRes
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.log.Timber
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.MapStyleOptions
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.toBitmap
import kotlinx.coroutines.channels.Channel

class MapKitViewModelDelegate(
    val context: Context,
    val locationClient: FusedLocationClient
) :
    IMapKitViewModelDelegate, OnMapReadyCallback {

    companion object {
        /**
         * Shared by every instance because it lives in the companion object. It holds at most 50
         * entries, each counted as one. Brand ids, URLs and drawable resource ids written as
         * strings all share this one key space.
         */
        val mapIconsBitmaps = LruCache<String, BitmapDescriptor>(50)
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each map handed over needs
     * a receiver suspended in whenMapIsReady.
     */
    private val mapReadyChannel = Channel<MapKit>()
    /**
     * Counts callers that reached whenMapIsReady while map was still null. onMapReady sends the
     * map once for each of them.
     */
    private var mapChannelWaitingSize = 0
    override var mapMovedByApi = false
    override var savedPosition: LatLng? = null
    override var savedZoomLevel: Float? = null
    var map: MapKit? = null
    /**
     * Returns the same reference as map, so it is null until onMapReady runs.
     */
    override val doNotUseThisMap: MapKit?
        get() = map

    /** 确保@Var map不会为空 */
    override suspend fun <R> whenMapIsReady(block: suspend MapKit.() -> R): R {
        // Fast path: once the map is set, the block runs at once in the caller's coroutine without
        // touching the channel.
        map?.let {
            return block(it)
        }
        // The count goes up before the caller suspends in receive, so that onMapReady knows how
        // many sends to make.
        mapChannelWaitingSize++
        return block(mapReadyChannel.receive())
    }

    /**
     * Read only in setOptions, together with the permission check. Changing it after the map is
     * ready does not affect the my-location layer.
     */
    override var hasLocation = true

    override var polyline: MutableList<Polyline> = mutableListOf()

    override var polygons: MutableList<Polygon> = mutableListOf()

    override val circles = mutableListOf<Circle>()

    /**
     * Lazy, so the dimension resource is read on first use. This is the default square edge in
     * pixels whenever an iconSize argument is null.
     */
    val markerSize by lazy { context.resources.getDimensionPixelSize(R.dimen.default_marker_size) }

    override fun onMapReady(map: MapKit) {
        // The map is stored before the sends, so callers arriving from now on take the fast path.
        this.map = map
        repeat(mapChannelWaitingSize) {
            // trySend does not suspend, so this callback never blocks. It makes one attempt for
            // each counted waiter.
            mapReadyChannel.trySend(map)
        }
        map.setOptions()
    }

    override fun onCleared() {
        // Removes what was drawn on the map and drops the saved camera state. The map reference
        // itself is kept.
        map?.clear()
        savedZoomLevel = null
        savedPosition = null
    }

    override suspend fun setMapPadding(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // Suspends until the map exists, then hands it to a closure built from the four paddings.
        whenMapIsReady(
            MapKitViewModelDelegateSetMapPaddingClosure2(paddingLeft, paddingTop, paddingRight, paddingBottom)
        )
    }

    override fun setMapPadding(
        map: MapKit,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        map.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    /**
     * Inside the whenMapIsReady block the receiver is the MapKit, so this passes the ready map to
     * the overload that takes it explicitly.
     */
    override suspend fun animateMapTo(latLng: LatLng, zoom: Float?) {
        whenMapIsReady {
            animateMapTo(this, latLng, zoom)
        }
    }

    override fun animateMapTo(map: MapKit, latLng: LatLng, zoom: Float?) {
        // With a null zoom, newLatLng keeps the current zoom level. With, for example, zoom 15f,
        // newLatLngZoom centres the camera and zooms in one animated step.
        map.animateCamera(
            zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) }
                ?: CameraUpdateFactory.newLatLng(latLng)
        )
    }

    override suspend fun moveMapTo(latLng: LatLng, zoom: Float?) {
        whenMapIsReady {
            moveMapTo(this, latLng, zoom)
        }
    }

    override fun moveMapTo(map: MapKit, latLng: LatLng, zoom: Float?) {
        // Same choice of camera update as animateMapTo, but the camera jumps without animating.
        map.moveCamera(
            zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) }
                ?: CameraUpdateFactory.newLatLng(latLng)
        )
    }

    override suspend fun animateMapTo(latLngBounds: LatLngBounds, padding: Int) {
        whenMapIsReady {
            animateMapTo(this, latLngBounds, padding)
        }
    }

    override fun animateMapTo(map: MapKit, latLngBounds: LatLngBounds, padding: Int) {
        // The padding is in pixels and is kept free around the bounds when the camera fits them.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    override suspend fun moveMapTo(latLngBounds: LatLngBounds, padding: Int) {
        whenMapIsReady {
            moveMapTo(this, latLngBounds, padding)
        }
    }

    override fun moveMapTo(map: MapKit, latLngBounds: LatLngBounds, padding: Int) {
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    override suspend fun addMarker(markerOption: MarkerOptions): Marker {
        // Suspends until the map is ready and returns the Marker produced by the closure run on
        // it.
        return whenMapIsReady(MapKitViewModelDelegateAddMarkerClosure2(markerOption))
    }

    override fun resetCurrentZoomLevel() {
        val zoom = savedZoomLevel
        val position = savedPosition
        // The camera goes back only when both a position and a zoom were saved. If map is null,
        // nothing animates.
        if (position != null && zoom != null) {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
        }
        // Both values are cleared whether or not the camera moved, so a second call does nothing
        // until they are saved again.
        savedPosition = null
        savedZoomLevel = null
    }

    /**
     * Extension on MapKit, applied in onMapReady. The lint warning is suppressed because the
     * permission is checked through locationClient just below. The map is configured with no
     * location button, no rotate or tilt gestures, no toolbar, and the style from a raw resource.
     */
    @SuppressLint("MissingPermission")
    override fun MapKit.setOptions() {
        if (hasLocation && locationClient.checkLocationPermission()) {
            isMyLocationEnabled = true
        }

        uiSettings.apply {
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false

            isMapToolbarEnabled = false
        }
        setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                R.raw.instant_core_map_style
            )
        )
    }

    override fun getBitmapDescriptor(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor? {
        // Returns a cached descriptor, or null while the logo is not cached yet. The callback is
        // wrapped and passed on to the Coil load; a null iconSize falls back to markerSize.
        return getBrandIconInfo(
            brand,
            brandInPinIcon,
            iconSize ?: markerSize,
            MapKitViewModelDelegateGetBitmapDescriptorClosure(onBitmapRetrieved)
        )
    }

    override fun getBitmapDescriptor(
        poi: PointOfInterestSubCategory,
        iconSize: Int?
    ): BitmapDescriptor {
        // The cache key is only iconRes, so a later call with a different iconSize gets the size
        // cached first. On a miss, the drawable becomes a bitmap scaled to a square; with iconSize
        // null and a markerSize of 48 px, that is 48x48. The !! throws NullPointerException if
        // getDrawableMap returns null.
        return mapIconsBitmaps[poi.iconRes.toString()]
            ?: poi.getDrawableMap(context)?.toBitmap()!!.let { bitmap ->
                BitmapDescriptorFactory.fromBitmap(
                    bitmap.createScaledBitmap(
                        iconSize ?: markerSize,
                        iconSize ?: markerSize
                    )
                ).apply {
                    mapIconsBitmaps.put(poi.iconRes.toString(), this)
                }
            }
    }

    override fun getBitmapDescriptor(
        mode: Modes,
        iconSize: Int?
    ): BitmapDescriptor {
        // Same flow as the point-of-interest overload, with mode.drawable as the key.
        return mapIconsBitmaps[mode.drawable.toString()]
            ?: mode.getDrawableMap(context)?.toBitmap()!!.let { bitmap ->
                BitmapDescriptorFactory.fromBitmap(
                    bitmap.createScaledBitmap(
                        iconSize ?: markerSize,
                        iconSize ?: markerSize
                    )
                ).apply {
                    mapIconsBitmaps.put(mode.drawable.toString(), this)
                }
            }
    }

    override fun getBitmapDescriptor(
        url: String,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor? {
        // Loads by URL through getUrlIconInfo, which uses the URL itself as the cache key.
        return getUrlIconInfo(
            url,
            iconSize ?: markerSize,
            MapKitViewModelDelegateGetBitmapDescriptorClosure4(onBitmapRetrieved)
        )
    }

    override fun getBitmapDescriptor(iconSize: Int?, iconRes: Int, colorRes: Int): BitmapDescriptor {
        // The drawable is tinted with the resolved color, but the key holds only iconRes. The same
        // icon asked for in another color therefore returns whichever tint was cached first. The
        // !! throws if no drawable is found.
        return mapIconsBitmaps[iconRes.toString()]
            ?: getDrawableMap(context, iconRes, context.getCompatColor(colorRes))?.let {
                BitmapDescriptorFactory.fromBitmap(it.toBitmap().let { bitmap ->
                    bitmap.createScaledBitmap(
                        iconSize ?: markerSize,
                        iconSize ?: markerSize
                    )
                })
            }!!.apply {
                mapIconsBitmaps.put(iconRes.toString(), this)
            }
    }

    /**
     * Holds operator ids whose logo load was already enqueued. While an id is in the set, further
     * requests return null without starting another load.
     */
    override val operatorIconsStack = mutableSetOf<String>()
    /**
     * Same role as operatorIconsStack, keyed by URL.
     */
    override val customIconsStack = mutableSetOf<String>()

    /**
     * Looks in the cache by brand.id first. Otherwise, if no load is pending, it marks the id as
     * pending and enqueues a Coil request for logoUrl. It returns null at once because the bitmap
     * arrives later through the target.
     */
    private fun getBrandIconInfo(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean, iconSize: Int,
        onBitmapRetrieved: ((String, BitmapDescriptor) -> Unit)? = null
    ): BitmapDescriptor? =
        mapIconsBitmaps[brand.id] ?: if (!operatorIconsStack.contains(brand.id)) {
            operatorIconsStack.add(brand.id)

            val context: Context = context

            Timber.i("${"Using coil to load"} $brand")
            val target = MapKitViewModelDelegateClosure(
                brandInPinIcon,
                context,
                iconSize,
                brand,
                this@MapKitViewModelDelegate,
                onBitmapRetrieved
            )
            // allowHardware(false) asks Coil for a software bitmap, whose pixels can be read for
            // scaling. OriginalSize loads the image at its full resolution.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(brand.logoUrl)
                    .allowHardware(false)
                    .size(OriginalSize)
                    .target(target)
                    .build()
            )
            null
        } else {
            null
        }

    /**
     * Same pending-set and cache flow as getBrandIconInfo, with the URL as both the cache key and
     * the pending key.
     */
    private fun getUrlIconInfo(
        url: String,
        iconSize: Int,
        onBitmapRetrieved: ((String, BitmapDescriptor) -> Unit)? = null
    ): BitmapDescriptor? =
        mapIconsBitmaps[url] ?: if (!customIconsStack.contains(url)) {
            customIconsStack.add(url)

            val context: Context = context

            val target = MapKitViewModelDelegateClosure2(iconSize, url, this@MapKitViewModelDelegate, onBitmapRetrieved)

            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .allowHardware(false)
                    .size(OriginalSize)
                    .target(target)
                    .build()
            )
            null
        } else {
            null
        }

    override fun animateMarkerItemSize(
        mode: Modes, iconSize: Int, marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        // The bitmap is built at once from the mode's drawable. The !! throws if no drawable is
        // found.
        val bitmap: Bitmap? = mode.getDrawableMap(context)?.toBitmap()

        animateMarkerSize(iconSize, marker, bitmap!!, fromToValues, interpolator, duration)
    }

    override fun animateMarkerItemSize(
        poi: PointOfInterestSubCategory, iconSize: Int, marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        val bitmap: Bitmap? = poi.getDrawableMap(context)?.toBitmap()

        animateMarkerSize(iconSize, marker, bitmap!!, fromToValues, interpolator, duration)
    }

    /**
     * Does not consult mapIconsBitmaps or operatorIconsStack, so every call enqueues a new logo
     * load. All animation arguments go into the Coil target.
     */
    override fun animateMarkerItemSize(
        brand: AppNetwork.Operator, brandInPinIcon: Boolean, iconSize: Int, marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        val context: Context = context

        Timber.i("${"Using coil to load"} $brand")
        val target = MapKitViewModelDelegateAnimateMarkerItemSizeInlinedGetBitmapClosure(
            brandInPinIcon,
            context,
            iconSize,
            this@MapKitViewModelDelegate,
            iconSize,
            marker,
            fromToValues,
            interpolator,
            duration
        )
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(brand.logoUrl)
                .allowHardware(false)
                .size(OriginalSize)
                .target(target)
                .build()
        )
    }

    override fun animateMarkerItemSize(
        url: String, iconSize: Int, marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        val context: Context = context
        // Like the brand overload, this starts a fresh load on each call, with no cache lookup.
        val target =
            MapKitViewModelDelegateAnimateMarkerItemSizeInlinedGetBitmapClosure2(
                iconSize,
                this@MapKitViewModelDelegate,
                iconSize,
                marker,
                fromToValues,
                interpolator,
                duration
            )
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .size(OriginalSize)
                .target(target)
                .build()
        )
    }

    /**
     * Enqueues a software, full-size load of url and passes iconSize and applyIconTo to the
     * target.
     */
    private fun getBitmap(
        context: Context,
        url: String,
        iconSize: Int,
        applyIconTo: (Bitmap) -> Unit
    ) {
        val target = MapKitViewModelDelegateGetBitmapTargetClosure(iconSize, applyIconTo)

        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .size(OriginalSize)
                .target(target)
                .build()
        )
    }

    override fun animateMarkerItemSize(
        iconSize: Int, iconRes: Int, colorRes: Int, marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) {
        val context: Context = context
        // The drawable is tinted with the resolved color before it becomes a bitmap. The !! throws
        // if no drawable is found.
        val bitmap: Bitmap? = getDrawableMap(context, iconRes, context.getCompatColor(colorRes))?.toBitmap()

        animateMarkerSize(iconSize, marker, bitmap!!, fromToValues, interpolator, duration)
    }

    /**
     * Each frame scales from the same source bitmap, so quality does not drop from one frame to
     * the next. The defaults are a linear interpolator over 150 ms.
     */
    fun animateMarkerSize(
        iconSize: Int,
        marker: Marker,
        bitmap: Bitmap,
        fromToValues: Pair<Float, Float>,
        interpolator: BaseInterpolator = LinearInterpolator(),
        duration: Int = 150
    ) {
        val animator = ValueAnimator.ofFloat(fromToValues.first, fromToValues.second)
        animator.setDuration(duration.toLong())
        animator.setInterpolator(interpolator)
        animator.addUpdateListener { animation ->
            val scale = (animation.getAnimatedValue() as Float)
            // The edge in pixels is iconSize times the current scale, truncated. For example, 48
            // at scale 1.25 gives 60 px, and at 0.5 gives 24 px.
            val dimension = (iconSize * scale).toInt()
            val resizedBitmap =
                bitmap.createScaledBitmap(dimension, dimension)

            // A failure to set the icon on a frame is logged at debug level and does not stop the
            // animation.
            try {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(resizedBitmap))
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        // ValueAnimator has to be started on a thread that has a Looper, so this needs to run on
        // such a thread, normally the main thread.
        animator.start()
    }
}
