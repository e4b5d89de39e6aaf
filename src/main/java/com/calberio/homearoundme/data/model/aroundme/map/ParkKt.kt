/*
 * Converts a Park point into the Park map model, keeping its id and position and adding the
 * caller's brand and categories.
 */
@file:JvmName("ParkKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

fun Point.Park.toPark(brand: AppNetwork.Operator?, categories:List<ProximityFilters.Category>) =
    Park(id, latLng, brand, categories)
