/*
 * Contract for the home map's proximity behaviour: an address flow, fixed polygons and polylines
 * to draw, hooks for map settling, mode changes and cleanup, and a flag saying whether new brand
 * polygons may be drawn.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import android.location.Address
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import kotlinx.coroutines.flow.Flow

interface ProximityMapDelegate {
    val currentGeocodedPosition: Flow<Address?>
    val showsWarningWhenZoomedOutTooFar : Boolean
    fun cleanup()
    fun emitToMap(viewModel: HomeMapViewModel, fragmentContext: Context)
    fun mapSettled(where: LatLng)
    fun onAroundMeModeChanged(mode: HomeViewModel.HomeMode, viewModel: HomeMapViewModel)

    fun allowsDrawingNewBrandPolygons(): Boolean

    fun staticPolygons(): List<Polygon>
    fun staticShapes(): List<Polyline>
}
