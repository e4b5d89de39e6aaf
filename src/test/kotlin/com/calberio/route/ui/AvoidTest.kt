/*
 * Marks a line or a stop as avoided through Feature.Route, then runs the service that call
 * started. runService waits for the service to stop itself. Only then does each test open the
 * route screen. It checks the avoided item in the view model's avoidItems and in the transport
 * tab's journeys. For the line, it then takes the item back and waits for journeys that use it
 * again.
 */
package com.calberio.route.ui

import com.calberio.core.util.Feature
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.domain.AddAvoidLineService
import com.calberio.route.domain.AddAvoidStopService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * A line or a stop to avoid, sent to AddAvoidLineService / AddAvoidStopService the way the
 * line and stop menus send it (Feature.Route.addAvoidLine / addAvoidStop); the route search then
 * leaves it out, lists it, and takes it back when it is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class AvoidTest {
    @get:Rule val backend = BackendRule()

    /**
     * The line to avoid; its id T1 is what the journeys' ride steps are matched against.
     */
    private val tram = AvoidLine(
        id = "T1", operatorId = "CALBE", name = "T1", imageTimestamp = null, imageName = null,
        mode = "TRAM", lineColor = "#C2185B", lineTextColor = "#FFFFFF",
    )

    @Test
    fun anAvoidedLineIsLeftOutOfTheJourneysUntilItIsTakenBack() {
        val app = AppDriver().launch()
        // Queues the service start; runService then builds and runs that service.
        Feature.Route.addAvoidLine(app.activity, tram)
        app.runService(AddAvoidLineService::class.java)

        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        // takeIf keeps waitFor polling while the list of avoided items is empty.
        val listed = app.waitFor("the avoided line") { route.viewModel.avoidItems.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("T1"), listed.filterIsInstance<AvoidItem.AvoidLine>().map { it.id })
        val journeys = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()
        // No journey may contain a ride step on T1.
        assertTrue(journeys.none { j -> j.steps.any { it is JourneyItem.Result.Route.Step.Line && it.id == "T1" } })

        // Taking the line back should empty the list and bring back journeys that use it.
        route.viewModel.onClickAvoidLine("T1")
        app.waitFor("the line taken back") { route.viewModel.avoidItems.value?.takeIf { it.isEmpty() } }
        // results can return the tab's earlier, tram-free list, so this polls until a list
        // containing T1 appears.
        val again = app.waitFor("the journeys with the tram") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()
                .takeIf { js -> js.any { j -> j.steps.any { it is JourneyItem.Result.Route.Step.Line && it.id == "T1" } } }
        }
        assertTrue(again.isNotEmpty())
    }

    @Test
    fun anAvoidedStopIsListedOnTheRouteScreen() {
        val app = AppDriver().launch()
        // The avoided stop has this id and name, and the listed item is checked by its name.
        Feature.Route.addAvoidStop(app.activity, AvoidStop(id = "SP:HDV", name = "Hôtel de Ville"))
        app.runService(AddAvoidStopService::class.java)

        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        val listed = app.waitFor("the avoided stop") { route.viewModel.avoidItems.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Hôtel de Ville"), listed.filterIsInstance<AvoidItem.AvoidStop>().map { it.name })
        // the tram only stops at Hôtel de Ville near the start: without it, the journeys set off by bus
        // (they may still change to the tram further on, at a stop that is not avoided)
        val journeys = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()
        // Only each journey's first ride is checked, and first() throws if a journey has no ride
        // at all.
        assertTrue(journeys.none { j -> j.steps.filterIsInstance<JourneyItem.Result.Route.Step.Line>().first().id == "T1" })
    }
}
