/*
 * Converts a bike sharing station point into a map item.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * Leaves the mode at its bike sharing default and sets modeImageName to null explicitly.
 */
fun Point.BikeSharingStation.toBikeSharingStation(brand: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) = BikeSharingStation(id, latLng, brand, categories, modeImageName = null)
