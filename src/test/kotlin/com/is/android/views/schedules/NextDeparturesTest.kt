/*
 * Tests the next-departures screen and what opens from it: sections by line and direction, a
 * departure's vehicle journey, the day's timesheet, and the two-stop form with its stop picker and
 * history. departuresAt opens the screen through NextDeparturesNavigationHelper, and items polls
 * the list until its adapter holds rows, turning each position into its model item through
 * SchedulesApp.item. Tests then assert on those items, tap rows or buttons, and pop back to check
 * that the screen comes back intact. pick drives the picker activity by hand: it catches the
 * intent the form started for a result, builds the picker from it and hands the picker's result
 * back to the main activity.
 */
package com.`is`.android.views.schedules

import android.app.Activity
import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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

    /**
     * Opens the departures at stopAreaId, optionally for one line and towards another stop; the
     * other arguments stay null, and the fragment is awaited until its view exists.
     */
    private fun departuresAt(stopAreaId: String, name: String, toStopAreaId: String? = null, line: com.calberio.instantbase.model.line.Line? = null): NextDeparturesFragment {
        NextDeparturesNavigationHelper.launchFragment(app.activity, app.activity.navController, line, stopAreaId, name, null, null, toStopAreaId, null, null, null)
        return app.screen()
    }

    /**
     * Null while the fragment has no view.
     */
    private fun NextDeparturesFragment.list() = view?.findViewById<RecyclerView>(R.id.results_list)

    /**
     * Waits for a non-empty list of model items; positions item can't resolve are dropped.
     */
    private fun NextDeparturesFragment.items(): List<Any> = app.waitFor("the departures") {
        list()?.adapter?.let { adapter -> (0 until adapter.itemCount).mapNotNull { app.item(adapter, it) } }?.takeIf { it.isNotEmpty() }
    }

    @Test
    fun theDeparturesOfEveryLineAtAStopComeByDirection() {
        val items = departuresAt("SA:GARE", "Gare Centrale").items()
        // Each section is keyed as line id and direction, as in "T1 Université".
        val sections = items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.line!!.id + " " + it.scheduleDirection.display }
        // A set, so the order and any repeated section don't matter.
        assertEquals(setOf("T1 Université", "T1 Port des Sables", "B2 Port des Sables"), sections.toSet())
        // At least as many times as sections, so each direction can carry a departure.
        assertTrue(items.filterIsInstance<NextDepartureDirectionTimeAdapterItem>().size >= sections.size)
    }

    @Test
    fun betweenTwoStopsOnlyTheDirectionGoingThereIsShown() {
        // From Gare Centrale towards SA:PORT on B2, only one direction should remain.
        val items = departuresAt("SA:GARE", "Gare Centrale", toStopAreaId = "SA:PORT", line = app.line("B2")).items()
        val sections = items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.scheduleDirection.display }
        // A list, so exactly one section must be present.
        assertEquals(listOf("Port des Sables"), sections)
    }

    @Test
    fun aStopWithoutDeparturesSaysSo() {
        val screen = departuresAt("SA:NOWHERE", "Nowhere")
        // The placeholder's visibility is the wait's condition, so its text is read only once it
        // is shown.
        val text = app.waitFor("the placeholder") {
            screen.view?.findViewById<TextView>(R.id.placeholder_error_text)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(app.activity.getString(R.string.schedules_no_departures), text.text.toString())
    }

    @Test
    fun aDepartureOpensItsVehicleJourneyAndAllSchedulesTheTimesheet() {
        val screen = departuresAt("SA:GARE", "Gare Centrale", line = app.line("T1"))
        val items = screen.items()
        // Index of the first departure row, which comes after its direction's section.
        val first = items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem }
        // The scroll lays out the row so a holder exists; tapping it opens the journey.
        app.waitFor("the first departure") { screen.list()!!.apply { scrollToPosition(first) }.findViewHolderForAdapterPosition(first) }
            .itemView.performClick()

        // Both the tab container and its course page must reach a view.
        val journey = app.screen<JourneyTimetableTabFragment>()
        val course = app.screen<JourneyTimetableCourseFragment>()
        // Waits until the journey's model has timetables; the run has four stops.
        val stops = app.waitFor("the stops of the run") { journey.model?.timetables?.takeIf { it.isNotEmpty() } }
        assertEquals(4, stops.size)
        assertTrue(course.view != null)

        // popBack returns to the departures; the fragment is looked up again, since screen waits
        // for one with a view.
        app.activity.navController.popBack()
        val again = app.screen<NextDeparturesFragment>()
        again.view!!.findViewById<View>(R.id.all_schedules_button).performClick()
        val timesheet = app.screen<JourneyTimetableTimesheetFragment>()
        app.waitFor("the hours of the timesheet") {
            // More than ten rows in the table counts as the hours being filled.
            timesheet.view?.findViewById<TableLayout>(R.id.table_timesheet)?.childCount?.takeIf { it > 10 }
        }
    }

    /**
     * The toolbar title, or null while there is none, so a waitFor on it keeps going.
     */
    private fun title() = app.activity.findViewById<Toolbar>(R.id.mainInstantToolbar).title?.toString()

    @Test
    fun aStopOfALineKeepsItsDeparturesAfterADeparturesJourneyAndTheDaysTimesheet() {
        val screen = app.openStopOfLine("T1", 2) // Gare Centrale
        val first = screen.items().indexOfFirst { it is NextDepartureDirectionTimeAdapterItem }
        // The item at that index is the departure whose row is tapped below.
        val departure = screen.items()[first] as NextDepartureDirectionTimeAdapterItem
        val row = app.waitFor("the first departure") { screen.list()!!.apply { scrollToPosition(first) }.findViewHolderForAdapterPosition(first) }.itemView
        // under its direction's section the row names the direction once: its destination, the direction's end
        assertEquals(1, app.shownTexts(row).count { it == departure.scheduleDirection!!.display })
        row.performClick()
        app.screen<JourneyTimetableCourseFragment>()
        // The journey's title is T1, a space and the departure's destination, as in "T1
        // Université"; it is awaited because it is set after the screen opens.
        assertEquals("T1 " + departure.nextDeparture.destinationdisplay, app.waitFor("the journey's title") { title() })

        app.activity.navController.popBack()
        val again = app.screen<NextDeparturesFragment>()
        // Coming back must not lose the departures.
        assertTrue(again.items().any { it is NextDepartureDirectionTimeAdapterItem })
        again.view!!.findViewById<View>(R.id.all_schedules_button).performClick()
        val timesheet = app.screen<JourneyTimetableTimesheetFragment>()
        app.waitFor("the hours of the timesheet") {
            timesheet.view?.findViewById<TableLayout>(R.id.table_timesheet)?.childCount?.takeIf { it > 10 }
        }
    }

    @Test
    fun aLineThatDoesNotServeTheStopHasNoTimesheet() {
        // B1 serves Marché Central, Hôtel de Ville, Université and Les Dunes, so Gare Centrale
        // isn't one of its stops.
        JourneyTimeTableNavigationHelperCall.open(app, app.line("B1"), "SA:GARE")
        val timesheet = app.screen<JourneyTimetableTimesheetFragment>()
        val error = app.waitFor("the message") {
            timesheet.view?.findViewById<TextView>(R.id.error_message)?.takeIf { it.visibility == View.VISIBLE }
        }
        // The message is the no-timetables string.
        assertEquals(app.activity.getString(R.string.no_timetables), error.text.toString())
    }

    /** Picks [stop] in the line's stop picker that the two-station form opens from [field]; the picker hands it back. */
    private fun pick(field: Int, stop: String) {
        // The tap goes through the window with SchedulesApp.tap, and the form starts the picker
        // for a result.
        app.tap(app.screen<SchedulesStationsSelectionFragment>().requireView().findViewById(field))
        // Robolectric records the started intent instead of launching the activity, so the picker
        // is built from that intent.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LineStopsPickerActivity::class.java, started.intent).setup().visible().get()
        val list = picker.findViewById<RecyclerView>(R.id.stoplist)
        // Only laid-out holders are searched; the wait repeats until a row naming stop appears.
        val row = app.waitFor("the picker row of $stop") {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
                .firstOrNull { it.itemView.findViewById<TextView>(R.id.name).text.toString() == stop }
        }
        row.itemView.performClick()
        // The picker's result intent is delivered to the main activity under the started intent,
        // so the form receives it and fills the field.
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    @Test
    fun aLineBetweenTwoStopsKeepsTheSearchInItsHistory() {
        // B2's row opens the two-station form.
        app.openLine("B2")
        // the form reads from the top: the labelled From field, the labelled To field, the search button
        val form = app.screen<SchedulesStationsSelectionFragment>().requireView()
        val from = form.findViewById<TextInputLayout>(R.id.startStationTextContainer)
        val to = form.findViewById<TextInputLayout>(R.id.endStationTextContainer)
        val search = form.findViewById<TextView>(R.id.search_button)
        // Each TextInputLayout must wrap the form's own edit text.
        assertEquals(listOf(form.findViewById<View>(R.id.start_station_text), form.findViewById<View>(R.id.end_station_text)), listOf(from.editText, to.editText))
        assertEquals(listOf(R.string.schedules_stations_selection_station_start_hint, R.string.schedules_stations_selection_station_end_hint).map { app.activity.getString(it) },
            listOf(from.hint.toString(), to.hint.toString()))
        assertEquals(app.activity.getString(R.string.search), search.text.toString())
        // Pairs of top in the window and height, awaited until every height is positive, so the
        // layout has happened.
        val tops = app.waitFor("the form laid out") { listOf(from, to, search).map { IntArray(2).also(it::getLocationInWindow)[1] to it.height }.takeIf { it.all { (_, height) -> height > 0 } } }
        // Each view must end above the next one's top: a top of 100 with height 56 ends at 156,
        // which passes against a next top of 160.
        assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a.first + a.second <= b.first })
        pick(R.id.start_station_text, "Gare Centrale")
        pick(R.id.end_station_text, "Port des Sables")
        // The search opens the departures between the two picked stops.
        app.tap(search)
        app.screen<NextDeparturesFragment>()

        app.activity.navController.popBack()
        val back = app.screen<SchedulesStationsSelectionFragment>()
        // After coming back, the history list's row at position 1 is read for the search just
        // made.
        val history = app.waitFor("the history row") { back.view?.findViewById<RecyclerView>(R.id.history_list)?.findViewHolderForAdapterPosition(1) }
        // Each part's name TextView is read inside the from and to containers.
        val names = listOf(R.id.from, R.id.to).map { history.itemView.findViewById<View>(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("Gare Centrale", "Port des Sables"), names)
    }

    private object JourneyTimeTableNavigationHelperCall {
        /**
         * Opens the timesheet for line at stopAreaId, with the stop's name fixed to Gare Centrale.
         */
        fun open(app: SchedulesApp, line: com.calberio.instantbase.model.line.Line, stopAreaId: String) =
            com.`is`.android.views.schedules.journeytimetable.JourneyTimeTableNavigationHelper.launchFragment(
                app.activity, line, stopAreaId, null, "Gare Centrale")
    }
}
