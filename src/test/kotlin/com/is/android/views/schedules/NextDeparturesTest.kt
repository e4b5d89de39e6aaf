package com.`is`.android.views.schedules

import android.app.Activity
import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableCourseFragment
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTabFragment
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTimesheetFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.station.SchedulesStationsSelectionFragment
import com.`is`.android.views.schedules.stops.picker.LineStopsPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** Next departures at a stop, the vehicle journey of a departure, the day's timesheet, between two stops and their history. */
@RunWith(RobolectricTestRunner::class)
class NextDeparturesTest {

    @get:Rule
    val backend = BackendRule()
    private lateinit var app: SchedulesApp

    @Before
    fun launch() {
        app = SchedulesApp(backend.server).launch()
    }

    @After
    fun close() = app.close()

    private fun departuresAt(stopAreaId: String, name: String, toStopAreaId: String? = null, line: com.calberio.instantbase.model.line.Line? = null): NextDeparturesFragment {
        NextDeparturesNavigationHelper.launchFragment(app.activity, app.activity.navController, line, stopAreaId, name, null, null, toStopAreaId, null, null, null)
        return app.screen()
    }

    private fun NextDeparturesFragment.list() = view?.findViewById<RecyclerView>(R.id.results_list)

    private fun NextDeparturesFragment.items(): List<Any> = app.waitFor("the departures") {
        list()?.adapter?.let { adapter -> (0 until adapter.itemCount).mapNotNull { app.item(adapter, it) } }?.takeIf { it.isNotEmpty() }
    }

    @Test
    fun theDeparturesOfEveryLineAtAStopComeByDirection() {
        val items = departuresAt("SA:GARE", "Gare Centrale").items()
        val sections = items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.line!!.id + " " + it.scheduleDirection.display }
        assertEquals(setOf("T1 Université", "T1 Port des Sables", "B2 Port des Sables"), sections.toSet())
        assertTrue(items.filterIsInstance<NextDepartureDirectionTimeAdapterItem>().size >= sections.size)
    }

    @Test
    fun betweenTwoStopsOnlyTheDirectionGoingThereIsShown() {
        val items = departuresAt("SA:GARE", "Gare Centrale", toStopAreaId = "SA:PORT", line = app.line("B2")).items()
        val sections = items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.scheduleDirection.display }
        assertEquals(listOf("Port des Sables"), sections)
    }

    @Test
    fun aStopWithoutDeparturesSaysSo() {
        val screen = departuresAt("SA:NOWHERE", "Nowhere")
        val text = app.waitFor("the placeholder") {
            screen.view?.findViewById<TextView>(R.id.placeholder_error_text)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(app.activity.getString(R.string.schedules_no_departures), text.text.toString())
    }

    @Test
    fun aDepartureOpensItsVehicleJourneyAndAllSchedulesTheTimesheet() {
        val screen = departuresAt("SA:GARE", "Gare Centrale", line = app.line("T1"))
        val items = screen.items()
        val first = items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem }
        app.waitFor("the first departure") { screen.list()!!.apply { scrollToPosition(first) }.findViewHolderForAdapterPosition(first) }
            .itemView.performClick()

        val journey = app.screen<JourneyTimetableTabFragment>()
        val course = app.screen<JourneyTimetableCourseFragment>()
        val stops = app.waitFor("the stops of the run") { journey.model?.timetables?.takeIf { it.isNotEmpty() } }
        assertEquals(4, stops.size)
        assertTrue(course.view != null)

        app.activity.navController.popBack()
        val again = app.screen<NextDeparturesFragment>()
        again.view!!.findViewById<View>(R.id.all_schedules_button).performClick()
        val timesheet = app.screen<JourneyTimetableTimesheetFragment>()
        app.waitFor("the hours of the timesheet") {
            timesheet.view?.findViewById<TableLayout>(R.id.table_timesheet)?.childCount?.takeIf { it > 10 }
        }
    }

    @Test
    fun aLineThatDoesNotServeTheStopHasNoTimesheet() {
        JourneyTimeTableNavigationHelperCall.open(app, app.line("B1"), "SA:GARE")
        val timesheet = app.screen<JourneyTimetableTimesheetFragment>()
        val error = app.waitFor("the message") {
            timesheet.view?.findViewById<TextView>(R.id.error_message)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(app.activity.getString(R.string.no_timetables), error.text.toString())
    }

    /** Picks [stop] in the line's stop picker that the two-station form opens from [field]; the picker hands it back. */
    private fun pick(field: Int, stop: String) {
        app.screen<SchedulesStationsSelectionFragment>().requireView().findViewById<View>(field).performClick()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LineStopsPickerActivity::class.java, started.intent).setup().visible().get()
        val list = picker.findViewById<RecyclerView>(R.id.stoplist)
        val row = app.waitFor("the picker row of $stop") {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
                .firstOrNull { it.itemView.findViewById<TextView>(R.id.name).text.toString() == stop }
        }
        row.itemView.performClick()
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    @Test
    fun aLineBetweenTwoStopsKeepsTheSearchInItsHistory() {
        app.openLine("B2")
        pick(R.id.start_station_text, "Gare Centrale")
        pick(R.id.end_station_text, "Port des Sables")
        app.screen<SchedulesStationsSelectionFragment>().requireView().findViewById<View>(R.id.search_button).performClick()
        app.screen<NextDeparturesFragment>()

        app.activity.navController.popBack()
        val form = app.screen<SchedulesStationsSelectionFragment>()
        val history = app.waitFor("the history row") { form.view?.findViewById<RecyclerView>(R.id.history_list)?.findViewHolderForAdapterPosition(1) }
        val names = listOf(R.id.from, R.id.to).map { history.itemView.findViewById<View>(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("Gare Centrale", "Port des Sables"), names)
    }

    private object JourneyTimeTableNavigationHelperCall {
        fun open(app: SchedulesApp, line: com.calberio.instantbase.model.line.Line, stopAreaId: String) =
            com.`is`.android.views.schedules.journeytimetable.JourneyTimeTableNavigationHelper.launchFragment(
                app.activity, line, stopAreaId, null, "Gare Centrale")
    }
}
