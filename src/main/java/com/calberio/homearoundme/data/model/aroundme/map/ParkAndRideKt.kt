/*
 * Converts a ParkAndRide point into its map model, keeping its id and position and adding the
 * caller's brand and categories.
 */
@file:JvmName("ParkAndRideKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

fun Point.ParkAndRide.toParkAndRide(brand: AppNetwork.Operator?, categories:List<ProximityFilters.Category>) =
    ParkAndRide(id, latLng, brand, categories)
