/*
 * Opens one route between the same two places and reads three result tabs in turn through
 * app.results, keeping only route results and their steps of that tab's kind. The taxi tab must
 * hold one taxi step listing every driver within reach, nearest first, with a time range that is
 * not reversed. The ride-hailing tab must list two services in a set order, and the ridesharing
 * tab only the ad going the same way.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The taxi, ride-hailing and ridesharing results, each in its tab of the route results.
 */
@RunWith(RobolectricTestRunner::class)
class RideOptionsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun taxisRideHailingAndRidesharingAreListedInTheirTabs() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)

        // single() fails unless exactly one taxi step exists across all of the taxi tab's results.
        val taxi = app.results(route, RouteTabs.Itinerary.PRIVATETAXI).filterIsInstance<JourneyItem.Result.Route>()
            .flatMap { it.steps }.filterIsInstance<Step.Taxi>().single()
        // every driver within reach, the nearest first
        assertEquals(3, taxi.rides.size)
        assertEquals("Jean Martin", taxi.rides.first().driver.name)
        assertTrue(taxi.minTime <= taxi.maxTime)

        val services = app.results(route, RouteTabs.Itinerary.RIDEHAILING).filterIsInstance<JourneyItem.Result.Route>()
            .flatMap { it.steps }.filterIsInstance<Step.Operator.Vtc>()
        assertEquals(listOf("Calbe Cab", "Calbe Van"), services.map { it.serviceName })

        val ads = app.results(route, RouteTabs.Itinerary.RIDESHARING).filterIsInstance<JourneyItem.Result.Route>()
            .flatMap { it.steps }.filterIsInstance<Step.RidesharingAd>()
        // only the ad going the same way
        assertEquals(listOf("Claire"), ads.map { it.driverName })
    }
}
