/*
 * Converts model PolygonOptions to Google PolygonOptions, copying the outline, the holes, the
 * stroke pattern and each nullable style property that is set.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.PolygonOptions as GPolygonOptions
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.PolygonOptions

internal fun PolygonOptions.toGoogle() = GPolygonOptions().apply {
    // Empty point lists are skipped, both for the outline here and for each hole below, so no
    // empty hole is ever added.
    if (this@toGoogle.points.isNotEmpty()) {
        addAll(this@toGoogle.points.toGoogle())
    }
    this@toGoogle.holes.forEach { points ->
        if (points.isNotEmpty()) {
            addHole(points.toGoogle())
        }
    }
    // An empty pattern is passed as null rather than as an empty list.
    strokePattern(this@toGoogle.strokePattern.map { it.toGoogle() }.takeIf { it.isNotEmpty() })
    this@toGoogle.strokeWidth?.let { strokeWidth(it) }
    this@toGoogle.strokeColor?.let { strokeColor(it) }
    this@toGoogle.fillColor?.let { fillColor(it) }
    this@toGoogle.zIndex?.let { zIndex(it) }
    this@toGoogle.isVisible?.let { visible(it) }
    this@toGoogle.isGeodesic?.let { geodesic(it) }
    this@toGoogle.isClickable?.let { clickable(it) }
    this@toGoogle.strokeJointType?.let { strokeJointType(it) }
}
