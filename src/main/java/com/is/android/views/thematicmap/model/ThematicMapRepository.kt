/*
 * Builds WMS GetMap request URLs by appending fixed image settings and per-request layer, size and
 * box parameters to a base URI.
 */
package com.`is`.android.views.thematicmap.model

import android.net.Uri

import java.net.URL
import java.net.URLDecoder

class ThematicMapRepository(private val baseGeoserverUri: Uri) {

    /**
     * The box is sent as min longitude, min latitude, max longitude, max latitude, the axis order
     * WMS 1.1.1 uses with EPSG:4326; zoom and period go into viewparams, so zoom 12 with
     * TrafficColor30 gives zoom:12;predict:30, and width and height come straight from size in
     * pixels.
     */
    internal fun buildGeoserverUrl(thematicLayer: ThematicLayer,
                                   bbox: BoundingBox,
                                   size: MapScreenSize): URL {

        val geoserverUri = baseGeoserverUri
                .buildUpon()
                .appendQueryParameter("service", "WMS")
                .appendQueryParameter("request", "GetMap")
                .appendQueryParameter("layers", thematicLayer.name)
                .appendQueryParameter("styles", "")
                .appendQueryParameter("format", "image/png8")
                .appendQueryParameter("transparent", "true")
                .appendQueryParameter("version", "1.1.1")
                .appendQueryParameter("height", size.height.toString())
                .appendQueryParameter("width", size.width.toString())
                .appendQueryParameter("srs", "EPSG:4326")
                .appendQueryParameter("bbox", "${bbox.minLongitude},${bbox.minLatitude},${bbox.maxLongitude},${bbox.maxLatitude}")
                .appendQueryParameter("viewparams", "zoom:${size.zoom};predict:${thematicLayer.timePeriod}")
                .build()

        // Decoding turns the encoded commas, colons and semicolons in bbox and
        // viewparams back into literal characters.
        return URL(URLDecoder.decode(geoserverUri.toString()))
    }

    private fun Uri.Builder.appendEncodedQueryParameter(key: String, value: String) {}
}
