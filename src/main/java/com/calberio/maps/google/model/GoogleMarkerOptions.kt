/*
 * Builds a Google Maps MarkerOptions from the library's own MarkerOptions by copying each property
 * across through the matching setter. Every source property is nullable and is applied only when
 * set, so unset properties keep whatever the new Google options object starts with.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.MarkerOptions as GMarkerOptions
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.MarkerOptions

fun MarkerOptions.toGoogle(): GMarkerOptions {
    val markerOptions = GMarkerOptions()
    with(markerOptions) {
        this@toGoogle.snippet?.let {
            snippet(it)
        }
        this@toGoogle.title?.let {
            title(it)
        }
        this@toGoogle.zIndex?.let {
            zIndex(it)
        }
        this@toGoogle.alpha?.let {
            alpha(it)
        }
        this@toGoogle.isFlat?.let {
            flat(it)
        }
        this@toGoogle.rotation?.let {
            rotation(it)
        }
        this@toGoogle.isVisible?.let {
            visible(it)
        }
        this@toGoogle.isDraggable?.let {
            draggable(it)
        }
        this@toGoogle.icon?.let {
            icon(GoogleBitmapDescriptorFactory.toGoogle(it))
        }
        this@toGoogle.position?.let {
            position(it.toGoogle())
        }
        // Anchors are keyed on U alone: a set U requires a set V or the !! throws
        // NullPointerException, and a null U means V is ignored.
        this@toGoogle.infoWindowAnchorU?.let {
            infoWindowAnchor(it, this@toGoogle.infoWindowAnchorV!!)
        }
        // Same rule as the info-window anchor above.
        this@toGoogle.anchorU?.let {
            anchor(it, this@toGoogle.anchorV!!)
        }
    }
    return markerOptions
}
