/*
 * Converts a PointOfInterest point into its map model, passing its subCategory as the poi that
 * later decides the icon and colour.
 */
@file:JvmName("PointOfInterestKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

fun Point.PointOfInterest.toPointOfInterest(brand: AppNetwork.Operator?, categories:List<ProximityFilters.Category>) =
    PointOfInterest(id, latLng, brand, categories, subCategory)
