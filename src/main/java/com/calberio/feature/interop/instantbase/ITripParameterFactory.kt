/*
 * One call taking a destination POI and a trip type; it returns nothing, leaving the outcome to
 * the implementer.
 */
package com.calberio.feature.interop.instantbase

import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter

/**
 * Prepares the trip search parameters, implemented by the app's trip search.
 */
interface ITripParameterFactory {
    fun buildTripParameterWithDestination(currentDest: POI, tripType: TripParameter.TripType)
}
