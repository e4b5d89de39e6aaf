/*
 * Exercises two bottom sheet menus end to end against the stubbed backend. The first test opens a
 * route with no date and taps the date field. It picks a weekday morning through the date and time
 * pickers and checks that the listed journeys start from that time. The second test opens a
 * journey's roadmap and avoids, through the rides' overflow menus, first the stop where two lines
 * meet and then the last line, running each avoid service and going back to see the results
 * change. openStepMenu finds a ride's row in the timeline, scrolling it into view when it is not
 * laid out.
 */
package com.calberio.route.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.domain.AddAvoidLineService
import com.calberio.route.domain.AddAvoidStopService
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.util.Calendar

/**
 * The bottom sheet menus of a search: the date button's (leave at a chosen time) and a
 * roadmap step's (avoid its line or its stop), each tapped as the user taps it.
 */
@RunWith(RobolectricTestRunner::class)
class RouteMenusTest {
    @get:Rule val backend = BackendRule()

    /**
     * Ids of the line steps of a journey, in step order; other steps are dropped, so a
     * bus-then-tram journey gives two ids.
     */
    private fun JourneyItem.Result.Route.lines() = steps.filterIsInstance<JourneyItem.Result.Route.Step.Line>().map { it.id }

    @Test
    fun aDepartureTimeChosenFromTheDateButtonIsSearched() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, date = null)
        app.results(route, RouteTabs.Itinerary.TRANSPORT)
        // The date label while leaving now, kept to show that it changes once a time is picked.
        val leavingNow = route.toolbarBinding!!.date.text.toString()
        // The chosen moment feeds the pickers its year, month, day, hour and minute.
        // Calendar.MONTH is zero based, which is also what updateDate takes.
        val chosen = Calendar.getInstance().apply { time = AppDriver.nextWeekday(8) }

        route.toolbarBinding!!.date.performClick()
        app.tapMenu(app.activity.getString(R.string.set_departure_time))
        app.waitFor("the date picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }.run {
            updateDate(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.waitFor("the time picker") { ShadowDialog.getLatestDialog() as? TimePickerDialog }.run {
            updateTime(chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.passTime(300) // the search waits a moment for the picker to close

        // the journeys now leave from the chosen time on, the first within the hour
        app.waitFor("the journeys at the chosen time") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().takeIf { js ->
                js.all { !it.departureDatetime.before(chosen.time) } && js.first().departureDatetime.time - chosen.timeInMillis < 3_600_000
            }
        }
        assertNotEquals(leavingNow, route.toolbarBinding!!.date.text.toString())
    }

    @Test
    fun aStopAndALineAvoidedFromAStepsMenuAreLeftOutOfTheNextSearch() {
        val app = AppDriver().launch()
        val route = app.openRoute(LES_DUNES, PORT_DES_SABLES)
        val before = app.results(route, RouteTabs.Itinerary.TRANSPORT)
        // the bus, then the tram from the stop where the two meet
        var roadMap = app.openRoadMap(route, RouteTabs.Itinerary.TRANSPORT) { it.lines().size == 2 }
        // The second public transport ride starts where the two lines meet, so its from is the
        // stop to avoid. Index 1 relies on the opened journey riding exactly two lines.
        val change = roadMap.viewModel.currentJourney.value!!.steps.filterIsInstance<PTStep>()[1].from

        openStepMenu(app, roadMap, 1)
        app.tapMenu(app.activity.getString(R.string.roadmap_avoid_stop_departure))
        // The avoid is carried out by AddAvoidStopService, run here through the driver before
        // leaving the roadmap.
        app.runService(AddAvoidStopService::class.java)
        app.activity.onBackPressed()
        // Waits until the view model's avoid list holds at least one stop; its names must then be
        // exactly the change stop's.
        val avoided = app.waitFor("the avoided stop") { route.viewModel.avoidItems.value?.filterIsInstance<AvoidItem.AvoidStop>()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(change.name), avoided.map { it.name })
        // The whole result list is compared with the one from before the avoid, so the wait ends
        // only when the new search answers differently.
        app.waitFor("other journeys") { app.results(route, RouteTabs.Itinerary.TRANSPORT).takeIf { it != before } }

        // the last ride of a journey: another line still reaches the port
        roadMap = app.openRoadMap(route, RouteTabs.Itinerary.TRANSPORT)
        val rides = roadMap.viewModel.currentJourney.value!!.steps.filterIsInstance<PTStep>()
        val line = rides.last().line.id
        // rides.size - 1 is the last ride's index among the public transport rows, the same count
        // that openStepMenu uses.
        openStepMenu(app, roadMap, rides.size - 1)
        app.tapMenu(app.activity.getString(R.string.roadmap_avoid_line))
        app.runService(AddAvoidLineService::class.java)
        app.activity.onBackPressed()
        app.waitFor("the journeys without the line") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()
                .takeIf { js -> js.isNotEmpty() && js.none { line in it.lines() } }
        }
    }

    /** Taps the menu button of the [index]th ride of the roadmap's timeline. */
    private fun openStepMenu(app: AppDriver, roadMap: RoadMapFragment, index: Int) {
        val list = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        val holder = app.waitFor("ride $index of the timeline") {
            // A position with no holder is not laid out yet. scrollToPosition asks for it and the
            // let turns the call into null, so a later poll can find it. Only bound holders are
            // kept, in adapter order.
            val rides = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) ?: list.scrollToPosition(it).let { null } }
            // getOrNull counts only public transport rows, so index 1 is the second ride whatever
            // rows lie between; null keeps the wait going.
            rides.filterIsInstance<TimelinePublicTransportStepViewHolder>().getOrNull(index)
        }
        holder.itemView.findViewById<View>(R.id.step_overflow).performClick()
    }

    private companion object {
        /**
         * Places known only to this test, used for the journey that rides a bus and then a tram.
         */
        val LES_DUNES = Poi(name = "Les Dunes", city = "Calbe", latLng = LatLng(46.1427, -1.1642))
        val PORT_DES_SABLES = Poi(name = "Port des Sables", city = "Calbe", latLng = LatLng(46.1650, -1.1757))
    }
}
