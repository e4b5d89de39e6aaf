/*
 * Redraws the walk-radius circle for every combined emission of map style, active layer and
 * current location. It hands the delegate the style and position each time.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle

internal class ProximityV2MapDelegateEmitToMapClosure4x1(
    private val delegate: ProximityV2MapDelegate,
    private val context: Context,
    private val viewModel: HomeMapViewModel,
) : suspend (Triple<MapStyle, MapLayer, Location>) -> Unit {
    override suspend fun invoke(triple: Triple<MapStyle, MapLayer, Location>) {
        // Destructures in Triple order: style, layer, location.
        val (mapStyle, mapLayer, location) = triple
        // The draw call happens for every layer, with enabled true only for WALKRADIUS, so other
        // layers still reach the delegate.
        delegate.drawWalkCircleRadius(
            context = context,
            enabled = mapLayer == MapLayer.WALKRADIUS,
            style = mapStyle,
            position = LatLng(
                latitude = location.latitude,
                longitude = location.longitude,
            ),
            viewModel = viewModel
        )
    }
}
