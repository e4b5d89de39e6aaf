/*
 * Predicate that is true for each polyline whose id is not in toKeepIds.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.Polyline

internal class HomeMapViewModelRemoveShapeClosure3(private val toKeepIds: List<String>) : (Polyline) -> Boolean {
    override fun invoke(it: Polyline): Boolean = it.id !in toKeepIds
}
