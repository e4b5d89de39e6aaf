/*
 * Converts model PolylineOptions to Google PolylineOptions, adding the points when there are any
 * and copying each style property only when it is non-null.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.PolylineOptions as GPolylineOptions
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.PolylineOptions

internal fun PolylineOptions.toGoogle(): GPolylineOptions {
    return GPolylineOptions().apply {
        if (this@toGoogle.points.isNotEmpty()) {
            addAll(this@toGoogle.points.toGoogle())
        }
        // An empty pattern list is handed over as null, not as an empty list.
        pattern(this@toGoogle.pattern.map { it.toGoogle() }.takeIf { it.isNotEmpty() })
        this@toGoogle.width?.let { width(it) }
        this@toGoogle.color?.let { color(it) }
        this@toGoogle.zIndex?.let { zIndex(it) }
        this@toGoogle.isVisible?.let { visible(it) }
        this@toGoogle.isGeodesic?.let { geodesic(it) }
        this@toGoogle.isClickable?.let { clickable(it) }
        this@toGoogle.jointType?.let { jointType(it) }
        // Caps go through their own toGoogle conversion.
        this@toGoogle.startCap?.let { startCap(it.toGoogle()) }
        this@toGoogle.endCap?.let { endCap(it.toGoogle()) }
    }
}
