/*
 * Declares the contract for driving a MapKit map: it holds camera state, drawn shapes and icon key
 * sets, and exposes map operations. Camera and padding calls come in two forms, a plain one that
 * takes the MapKit explicitly and a suspend one that takes none. Marker icons come from a drawable
 * and color, a point-of-interest subcategory, a transport mode, an operator or a URL, and each
 * source has a matching size animation.
 */
package com.calberio.core.util.map

import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.maps.MapKit
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

interface IMapKitViewModelDelegate {

    /**
     * The deprecation message points callers to whenMapIsReady, and the nullable type forces every
     * reader to handle a missing map.
     */
    @Deprecated("Do not get map instance from this. Use whenMapIsReady once to get it.")
    val doNotUseThisMap: MapKit?

    val customIconsStack: MutableSet<String>
    val operatorIconsStack: MutableSet<String>

    var savedPosition: LatLng?
    var savedZoomLevel: Float?
    var hasLocation: Boolean
    var mapMovedByApi: Boolean

    /**
     * Both are var, so implementations must allow replacing the whole list as well as editing it,
     * whereas circles is val and only editable in place.
     */
    var polygons: MutableList<Polygon>
    var polyline: MutableList<Polyline>

    val circles: MutableList<Circle>

    fun onCleared()

    fun onMapReady(map: MapKit)

    /**
     * Runs block with the MapKit as receiver and returns its result, and the deprecation note
     * names it as the way to obtain the map.
     */
    suspend fun <R> whenMapIsReady(block: suspend MapKit.() -> R): R

    /**
     * A member extension, so it can only be called with a MapKit receiver where this interface is
     * in scope, for example inside whenMapIsReady.
     */
    fun MapKit.setOptions()

    fun setMapPadding(map: MapKit, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)

    suspend fun addMarker(markerOption: MarkerOptions): Marker

    fun animateMapTo(map: MapKit, latLng: LatLng, zoom: Float? = null)
    fun animateMapTo(map: MapKit, latLngBounds: LatLngBounds, padding: Int)

    suspend fun moveMapTo(latLngBounds: LatLngBounds, padding: Int)
    suspend fun moveMapTo(latLng: LatLng, zoom: Float? = null)

    fun moveMapTo(map: MapKit, latLngBounds: LatLngBounds, padding: Int)
    fun moveMapTo(map: MapKit, latLng: LatLng, zoom: Float? = null)

    suspend fun setMapPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)

    suspend fun animateMapTo(latLngBounds: LatLngBounds, padding: Int)
    suspend fun animateMapTo(latLng: LatLng, zoom: Float? = null)

    fun resetCurrentZoomLevel()

    /**
     * iconSize comes first and has a default, so callers who omit it must pass iconRes and
     * colorRes by name.
     */
    fun getBitmapDescriptor(
        iconSize: Int? = null,
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int,
    ): BitmapDescriptor

    /**
     * Like the URL overload, this returns a nullable descriptor and also takes an
     * onBitmapRetrieved callback receiving a String and a BitmapDescriptor, so callers must handle
     * null.
     */
    fun getBitmapDescriptor(
        brand: Operator,
        brandInPinIcon: Boolean = true,
        iconSize: Int? = null,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor?

    fun getBitmapDescriptor(
        poi: PointOfInterestSubCategory,
        iconSize: Int? = null
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        mode: Modes,
        iconSize: Int? = null,
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        url: String,
        iconSize: Int? = null,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor?

    fun animateMarkerItemSize(
        iconSize: Int,
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    /**
     * Every overload defaults duration to 150 and creates a new LinearInterpolator per call, and
     * none gives iconSize a default.
     */
    fun animateMarkerItemSize(
        poi: PointOfInterestSubCategory,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    fun animateMarkerItemSize(
        mode: Modes,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    fun animateMarkerItemSize(
        brand: Operator,
        brandInPinIcon: Boolean = true,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    fun animateMarkerItemSize(
        url: String,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )


}
