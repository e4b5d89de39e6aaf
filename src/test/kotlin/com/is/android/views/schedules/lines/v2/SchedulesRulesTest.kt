/*
 * Checks the rules under the schedules lists without the screens. One fake View implements both
 * ILinesView and IStopsView and records each call as a string in shown. That lets the tests drive
 * LinesFilter, StopsPresenter, RecentItemsManager and ScheduleTab.fromString directly and compare
 * what was shown. The line filter is reached by reflection because performFiltering is protected.
 * Recent items are written in the background, so that test polls with its own waitFor.
 */
package com.`is`.android.views.schedules.lines.v2

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.model.core.data.transport.Modes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.views.schedules.ScheduleTab
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.stops.v2.IStopsView
import com.`is`.android.views.schedules.stops.v2.StopsPresenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the schedules lists rest on: line filtering, stale answers, recent items, tab names. */
@RunWith(RobolectricTestRunner::class)
class SchedulesRulesTest {

    /**
     * modes is what getSelectedModes returns, so a test picks the mode tab the filter applies.
     * Each call appends a tag: showStopAreas with one stop named Gare Centrale records "stops:Gare
     * Centrale".
     */
    private class View(var modes: List<Modes> = emptyList()) : ILinesView, IStopsView {
        val shown = mutableListOf<String>()
        override fun showLines(justLinesList: List<Line>) { shown += "lines" }
        override fun getSelectedModes(): List<Modes> = modes
        override fun showStopAreas(stopAreas: List<StopArea>) { shown += "stops:" + stopAreas.joinToString { it.name } }
        override fun showLoading() { shown += "loading" }
        override fun showEmptySearchResults() { shown += "empty" }
        override fun showEmptySearch() { shown += "search" }
        override fun showError(errorImageRes: Int?, errorTextRes: Int?) { shown += "error" }
    }

    /**
     * sname is set to the id, so a search on the short name, such as "m1" for M1, has something to
     * match.
     */
    private fun line(id: String, mode: Modes, name: String) = Line().apply { this.id = id; sname = id; lname = name; this.mode = mode.mode }

    private fun filtered(view: View, query: String, vararg lines: Line): List<String?> {
        // The delegates manager stays empty, since only the adapter's items and view are used by
        // the filter.
        val adapter = LinesAdapter(AdapterDelegatesManager<List<IScheduleAdapterItem>>(), view)
        adapter.setLinesAdapterItems(lines.map { LinesAdapterItem(1, it) })
        @Suppress("UNCHECKED_CAST")
        val results = LinesFilter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java)
            .apply { isAccessible = true }.invoke(LinesFilter(adapter, view), query)!! // protected, as Filter runs it
        // values is FilterResults' public field. It is read by reflection because invoke returns
        // the results typed as Any.
        val items = results.javaClass.getField("values").get(results) as List<LinesAdapterItem>
        return items.map { it.line?.id }
    }

    @Test
    fun linesAreFilteredByTheFirstModeItsGroupAndTheirNames() {
        val metro = line("M1", Modes.METRO, "Gare - Port")
        val funicular = line("F", Modes.FUNICULAR, "Colline")
        val bus = line("B1", Modes.BUS, "Marché Central - Les Dunes")
        // the metro tab also lists funiculars and rail shuttles; another mode must match exactly
        assertEquals(listOf("M1", "F"), filtered(View(listOf(Modes.METRO)), "", metro, funicular, bus))
        // With BUS first among the selected modes, only that mode counts. METRO later in the list
        // adds neither the metro nor the funicular.
        assertEquals(listOf("B1"), filtered(View(listOf(Modes.BUS, Modes.METRO)), "", metro, funicular, bus))
        // a dash in a name matches a space in the search, by long name, short name or subnetwork
        val tram = line("T2", Modes.TRAMWAY, "Port-Neuf")
        // The search "port neuf" matches "Port-Neuf" once the dash reads as a space. "Gare - Port"
        // contains "port" but not "port neuf", so it is left out.
        assertEquals(listOf("T2"), filtered(View(), "port neuf", metro, tram, bus))
        // "m1" finds the short name M1, so the match ignores case.
        assertEquals(listOf("M1"), filtered(View(), "m1", metro, funicular, bus))
    }

    @Test
    fun anAnswerToAnOlderSearchIsDropped() {
        val view = View()
        val presenter = StopsPresenter("PT_SCHEDULES_STOPAREAS_V1", true)
        presenter.attachView(view)
        // Marks "gare" as the search last sent, so answers tagged with any other query are stale.
        presenter.lastApiQuerySent = "gare"
        // Both the success for "por" and the error for "po" belong to older queries.
        presenter.onAPISuccess(listOf(StopArea().apply { name = "Port des Sables" }), "por")
        presenter.onAPIError(null, null, "po")
        presenter.onAPISuccess(listOf(StopArea().apply { name = "Gare Centrale" }), "gare")
        // Only the answer to "gare" adds stops. Neither stale answer adds stops or "error".
        assertEquals(listOf("search", "stops:Gare Centrale"), view.shown)
    }

    @Test
    fun recentStopsComeNewestFirstOnceEachAndAtMostFive() {
        val recents = RecentItemsManager.getInstance(RuntimeEnvironment.getApplication())
        val stops = (1..7).map { n -> StopArea().apply { id = "SA:$n"; name = "Stop $n" } }
        // each add writes in the background, stamped when it runs: the next one waits till it is kept
        fun added(stop: StopArea) {
            recents.add(stop)
            waitFor { runBlocking { recents.getRecentStops(10) }.takeIf { it.firstOrNull()?.id == stop.id } }
            // The short sleep gives the next add a later stamp, so the newest-first order is
            // strict.
            Thread.sleep(5)
        }
        stops.forEach(::added)
        // Adding stop 3 again moves it to the front instead of listing it twice.
        added(stops[2])
        val found = runBlocking { recents.getRecentStops() }.map { it.id }
        // After adding 1 to 7 and then 3, newest first reads 3, 7, 6, 5, 4, 2, 1. The call without
        // a count returns only the first five.
        assertEquals(listOf("SA:3", "SA:7", "SA:6", "SA:5", "SA:4"), found)
        // remove returns a Job. join waits for the delete before the list is read again.
        runBlocking { recents.remove(stops[2]).join() }
        // With stop 3 gone, stop 7 is the newest.
        assertEquals("SA:7", runBlocking { recents.getRecentStops() }.first().id)
    }

    @Test
    fun anUnknownScheduleTabNameIsRefused() {
        assertEquals(ScheduleTab.Lines.Bus, ScheduleTab.fromString("BUS"))
        // fromString is case-sensitive: "bus" does not resolve and throws
        // IllegalArgumentException.
        assertTrue(runCatching { ScheduleTab.fromString("bus") }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * Polls what up to 200 times, 20 ms apart, about four seconds in all. An exception counts as
     * not yet, and the last one becomes the cause of the timeout.
     */
    private fun <T> waitFor(what: () -> T?): T {
        var failure: Throwable? = null
        repeat(200) { runCatching(what).onFailure { failure = it }.getOrNull()?.let { return it }; Thread.sleep(20) }
        throw IllegalStateException("timed out", failure)
    }
}
