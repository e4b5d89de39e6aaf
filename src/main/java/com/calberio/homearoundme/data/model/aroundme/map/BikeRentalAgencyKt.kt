/*
 * Converts a bike rental agency point into a map item.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * Keeps the point's id and position; the caller must supply the operator and categories.
 */
fun Point.BikeRentalAgency.toBikeRentalAgency(brand: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) = BikeRentalAgency(id, latLng, brand, categories)
