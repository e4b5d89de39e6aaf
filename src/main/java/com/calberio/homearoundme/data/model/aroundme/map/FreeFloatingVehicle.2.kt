package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * Builds the map item from a point; the fifth constructor argument is passed as null, and the id,
 * position and mode come from the point.
 */
fun Point.FreeFloatingVehicle.toFreeFloatingVehicle(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = FreeFloatingVehicle(id, latLng, brand, mode, null, categories)
