package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.data.journey.model.JourneyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 13: a via point on the route screen; the search goes through it, and removing it searches
 * without it again.
 */
@RunWith(RobolectricTestRunner::class)
class ViaTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun journeysGoThroughTheViaUntilItIsRemoved() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        val direct = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()

        route.viewModel.addOrUpdateVia(0, UNIVERSITE)
        // the toolbar names a place with its city: "name - city"
        assertEquals("${UNIVERSITE.name} - ${UNIVERSITE.city}", app.waitFor("the via in the toolbar") { route.toolbarBinding?.viaDescription?.text?.toString()?.takeIf { it.isNotEmpty() } })
        val through = app.waitFor("the journeys through the via") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().takeIf { it != direct }
        }
        // going by the university is longer than going straight
        assertTrue(through.minOf { it.totalTime } > direct.minOf { it.totalTime })

        route.viewModel.removeVia(0)
        val again = app.waitFor("the journeys without the via") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().takeIf { it != through }
        }
        assertEquals(direct.minOf { it.totalTime }, again.minOf { it.totalTime })
        assertTrue(!route.viewModel.hasAtLeastOneVia())
    }
}
