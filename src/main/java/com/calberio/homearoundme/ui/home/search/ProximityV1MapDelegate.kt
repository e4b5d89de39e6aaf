/*
 * A minimal ProximityMapDelegate that emits no address, supplies no static shapes, ignores map
 * settling and cleanup, and allows brand polygons; its only action is removing the polygon when
 * the mode becomes AROUND_ME.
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
import kotlinx.coroutines.flow.flowOf

class ProximityV1MapDelegate : ProximityMapDelegate {
    /**
     * flowOf() with no arguments is an empty flow that completes without emitting, so collectors
     * never receive an address.
     */
    override val currentGeocodedPosition: Flow<Address> = flowOf()
    override val showsWarningWhenZoomedOutTooFar = true

    override fun cleanup(){}
    override fun emitToMap(viewModel: HomeMapViewModel, fragmentContext: Context) {}
    override fun mapSettled(where: LatLng){}
    override fun staticPolygons() = listOf<Polygon>()
    override fun staticShapes() = listOf<Polyline>()
    override fun allowsDrawingNewBrandPolygons() = true
    /**
     * START and AROUND_ME_DETAIL leave the map unchanged.
     */
    override fun onAroundMeModeChanged(mode: HomeViewModel.HomeMode, viewModel: HomeMapViewModel) {
        when (mode) {
            HomeViewModel.HomeMode.AROUND_ME -> viewModel.removePolygon()
            else -> { }
        }
    }

}
