/*
 * Removes drawn lines from both the map and the delegate's polyline list, either every line or
 * only the lines whose tag matches.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.maps.MapKit
import com.calberio.maps.model.Polyline

/**
 * Remove the given shapes from the map, or all shapes if no tag was given.
 *
 * @param tag Shape tag to remove from the map. If [tag] is null, all shapes will be removed from the map.
 */
internal class AroundMeMapDefaultDelegateRemoveShapesClosure3(
    private val tag: String?,
    private val delegate: AroundMeMapDefaultDelegate
) : suspend (MapKit) -> Any {

    /**
     * The result is Unit after a full clear, or the Boolean from removeAll, hence the Any type.
     */
    override suspend fun invoke(kit: MapKit): Any =
        if (tag == null) {
            delegate.mapDelegate.polyline.forEach {
                it.remove()
            }
            // Each line is removed from the map before the list is emptied; clearing the list
            // alone would leave the lines drawn.
            delegate.mapDelegate.polyline.clear()
        } else {
            delegate.mapDelegate.polyline
                .filter { it.tag == tag }
                .forEach(Polyline::remove)
            delegate.mapDelegate.polyline.removeAll { it.tag == tag }
        }
}
