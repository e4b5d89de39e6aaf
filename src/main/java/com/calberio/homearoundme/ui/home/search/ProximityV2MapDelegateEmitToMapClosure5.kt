/*
 * Swaps the operator-layer polygons on the map for freshly drawn zone polygons, keeping all other
 * polygons, and records in the delegate which polygons were added by this call.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.TaggedPolygonClickListener

internal class ProximityV2MapDelegateEmitToMapClosure5(private val viewModel: HomeMapViewModel, private val delegate: ProximityV2MapDelegate, private val fragmentContext: Context) : suspend (BrandServicePolygons) -> Unit {

    override suspend operator fun invoke(polygons: BrandServicePolygons) {
        // Operator layer polygons are replaced, every other polygon stays on the map
        val (toRemove, toKeep) = viewModel.polygons.partition { (it.tag as? TaggedPolygonClickListener)?.tag == "around-me-operator-layers" }

        // Removing from the map before reassigning the list keeps only the polygons still on the
        // map tracked in viewModel.polygons.
        toRemove.forEach { it.remove() }
        viewModel.polygons = toKeep.toMutableList()

        polygons.zones.forEach { zone ->
            viewModel.drawZone(zone.polygons.map {
                it.apply {
                    // Each new polygon carries the same tag the partition above matches, so the
                    // next invocation removes it again.
                    clickListener = TaggedPolygonClickListener("around-me-operator-layers", ProximityV2MapDelegateEmitToMapClosure5x3x1x1(zone, fragmentContext))
                }
            }, false)
        }

        // Subtracting the kept polygons leaves whatever viewModel.polygons holds after drawing
        // beyond them.
        delegate.polysToKeep = viewModel.polygons - toKeep
    }
}
