/*
 * Converts a PointOfSale point into its map model, keeping its id and position and adding the
 * caller's brand and categories.
 */
@file:JvmName("PointOfSaleKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

fun Point.PointOfSale.toPointOfSale(brand: AppNetwork.Operator?, categories:List<ProximityFilters.Category>) =
    PointOfSale(id, latLng, brand, categories)
