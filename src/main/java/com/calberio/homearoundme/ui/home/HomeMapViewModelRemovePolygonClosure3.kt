/*
 * Predicate that is true for each polygon whose id is not in toKeepIds.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.Polygon

internal class HomeMapViewModelRemovePolygonClosure3(private val toKeepIds: List<String>) : (Polygon) -> Boolean {
    override fun invoke(it: Polygon): Boolean = it.id !in toKeepIds
}
