/*
 * Turns two places and an optional parking id into a JourneyRequest, then navigates the given
 * NavController to the Route feature's route fragment with the request as its only argument. The
 * class and invoke are open, so a subclass can replace the navigation.
 */
package com.calberio.core.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavController

/**
 * Opens the trip search screen of the Route feature with [origin] and [destination] already set.
 * The request is handed over as the screen's [Feature.Route.INTENT_PARAM] argument.
 */
open class NavigateToTripSearchFragmentUseCase {

    /**
     * With parkingPoiId left null, park stays null and the request carries no parking step.
     */
    open operator fun invoke(navController: NavController, origin: Poi, destination: Poi, parkingPoiId: String? = null) {
        val request = JourneyRequest(
            from = JourneyRequest.From(origin),
            to = JourneyRequest.To(destination),
            // A parking given by the caller is where the car is left on the way.
            park = parkingPoiId?.let { JourneyRequest.ParkParameters(leaveCarAtPark = true, parkPoiId = it) }
        )
        navController.navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT, bundleOf(Feature.Route.INTENT_PARAM to request))
    }
}
