/*
 * Decodes an encoded polyline string into a path and draws it on the map in the given color and
 * tag, as a suspend function that receives the map kit.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.model.Polyline
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools

/**
 * Display a shape on the map.
 *
 * @param shape An encoded polyline string.
 */
internal class AroundMeMapDefaultDelegateDrawShapeClosure3(
    private val shape: String,
    private val delegate: AroundMeMapDefaultDelegate,
    private val color: Int,
    private val tag: String
) : suspend (MapKit) -> Polyline? {

    override suspend fun invoke(kit: MapKit): Polyline? {
        Timber.d("Drawing a shape on the map")
        val decodedPath = MapTools.decode(shape)
        val extractedShape = ArrayList(decodedPath)
        return PolylineTools.drawPolyline(
            map = kit,
            c = delegate.context,
            routes = extractedShape,
            color = color,
            tag = tag
        )?.also {
            // Only a line that was actually drawn goes into the delegate's polyline list, which is
            // where shape removal looks up lines by tag.
            delegate.mapDelegate.polyline.add(it)
        }
    }
}
