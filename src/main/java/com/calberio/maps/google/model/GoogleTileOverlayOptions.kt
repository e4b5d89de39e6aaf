/*
 * Converts model TileOverlayOptions to Google TileOverlayOptions, adapting the tile provider and
 * copying each visibility and drawing property that is set.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.UrlTileProvider as GUrlTileProvider
import com.google.android.gms.maps.model.TileOverlayOptions as GTileOverlayOptions
import com.calberio.maps.model.TileOverlayOptions
import com.calberio.maps.model.UrlTileProvider
import java.net.URL

internal fun TileOverlayOptions.toGoogle(): GTileOverlayOptions = GTileOverlayOptions().apply {
    // Reading the provider into a local val lets the when smart-cast tp and fixes the provider
    // that the adapter captures.
    val tp = this@toGoogle.tileProvider
    if (tp != null) {
        val target = when (tp) {
            is UrlTileProvider -> {
                // Only UrlTileProvider is adapted: this Google provider keeps the model's tile
                // width and height and forwards every tile URL request with the same x, y and
                // zoom, while any other provider type throws IllegalStateException.
                object : GUrlTileProvider(tp.width, tp.height) {
                    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                        return tp.getTileUrl(x, y, zoom)
                    }
                }
            }
            else -> error("Unknown TileProvider")
        }
        tileProvider(target)
    }
    this@toGoogle.isVisible?.let { visible(it) }
    this@toGoogle.zIndex?.let { zIndex(it) }
    this@toGoogle.fadeIn?.let { fadeIn(it) }
    this@toGoogle.transparency?.let { transparency(it) }
}
