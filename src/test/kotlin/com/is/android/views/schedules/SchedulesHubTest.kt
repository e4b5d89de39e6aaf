/*
 * Drives the schedules hub end to end under Robolectric. Each test launches a SchedulesApp on the
 * BackendRule's stub server, opens the hub or a screen, and moves the pager or taps tabs. It then
 * polls with waitFor, rows and screen until the lists, fragments or toasts it expects appear. The
 * order of setup matters: the rule's server must be up before launch() builds the app on it, and
 * close() ends that app after every test. Lists are read through lambdas that look the
 * RecyclerView up again on each poll, because the fragment's view may not exist yet when the test
 * first asks.
 */
package com.`is`.android.views.schedules

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.calberio.feature.barcode.ScannerScreen
import com.google.android.material.tabs.TabLayout
import com.`is`.android.R
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.schedules.airports.AirportsFragment
import com.`is`.android.views.schedules.airports.flights.FlightsFragment
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.`is`.android.views.schedules.localities.LocalitiesAdapterItem
import com.`is`.android.views.schedules.localities.LocalityDetailFragment
import com.`is`.android.views.schedules.multisearch.SchedulesMultiSearchFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule
import java.time.Duration

/** The schedules hub (LINES bottom tab) and the jobs of its tabs. */
@RunWith(RobolectricTestRunner::class)
class SchedulesHubTest {

    @get:Rule
    val backend = BackendRule()
    /**
     * Set in launch() before every test, so each test gets its own app built on that test's
     * server.
     */
    private lateinit var app: SchedulesApp

    @Before
    fun launch() {
        app = SchedulesApp(backend.server).launch()
    }

    @After
    fun close() = app.close()

    @Test
    fun theHubShowsTheTabsOfTheNetworkLayout() {
        val hub = app.openSchedules()
        // tabs() is reached through with(app), so it resolves in the scope of SchedulesApp. The !!
        // fails the test if a tab has no entry.
        val titles = with(app) { hub.tabs() }.map { app.activity.getString(it!!.title) }
        // The expected order is Favorite, Lines, Stops, Schedules, Flights. So the pager indexes 1
        // to 4 used below are the lines, stops, multi-search and flights tabs.
        assertEquals(listOf(R.string.favorite, R.string.schedules_tab_lines_title, R.string.stops, R.string.schedules, R.string.flights)
            .map { app.activity.getString(it) }, titles)
    }

    @Test
    fun theLinesTabListsTheLinesSearchNarrowsThemAndALineOpensItsDetail() {
        val hub = app.openSchedules()
        // Setting currentItem directly moves the pager without a tab tap. Index 1 is the lines tab
        // in the order checked above.
        hub.pager.currentItem = 1
        val lines = app.screen<LinesFragment>()
        // A lambda rather than a value, because lines.view can still be null on the first poll.
        val list = { lines.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_view_lines) }
        // Compared as sets, so the order in which the backend returns the lines does not matter.
        assertEquals(setOf("T1", "B1", "B2", "TAD"), app.rows<LinesAdapterItem>(list, 4, "the lines").map { it.line!!.id }.toSet())

        // The query has no accent yet must find the line to "Marché Central", so the matching
        // ignores the accent.
        lines.onQueryTextChange("march")
        val found = app.rows<LinesAdapterItem>(list, 1, "the lines to Marché Central")
        assertEquals("B1", found.single().line!!.id)

        // Lets the RecyclerView lay out the filtered row first; before that,
        // findViewHolderForAdapterPosition(0) can return null.
        app.idle()
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = app.screen<LineDetailTabFragment>()
        assertEquals("B1", detail.line.id)
    }

    @Test
    fun theStopsTabListsTheStopsAndAnOpenedStopBecomesARecentOne() {
        val hub = app.openSchedules()
        hub.pager.currentItem = 2
        val stops = app.screen<StopsFragment>()
        val list = { stops.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleStops) }
        val rows = app.rows<StopsAdapterItem>(list, 6, "the stops")
        // The position is taken from the adapter items rather than assumed, so the order of the
        // stops is free.
        val gare = rows.indexOfFirst { it.stopArea?.id == "SA:GARE" }
        // The scroll runs inside the poll because the row may lie beyond the laid-out part. The
        // holder stays null until it is bound, so waitFor retries.
        app.waitFor("the row of Gare Centrale") { list()!!.apply { scrollToPosition(gare) }.findViewHolderForAdapterPosition(gare) }.itemView.performClick()

        // Waiting for the departures screen confirms that the click navigated before the recent
        // stops are read.
        app.screen<NextDeparturesFragment>()
        // The recent stop is saved in the background, so this polls. firstOrNull yields null while
        // the list is empty, which keeps the wait going.
        val recent = app.waitFor("the recent stop") {
            runBlocking { RecentItemsManager.getInstance(app.app).getRecentStops() }.firstOrNull()
        }
        assertEquals("SA:GARE", recent.id)
    }

    @Test
    fun aStopTypedWithItsAccentsIsFound() {
        // This test reaches the hub as a user would, by tapping the bottom navigation's second
        // item instead of calling openSchedules.
        val bar = app.activity.binding.bottomNavigation
        app.tap(bar.findViewById(bar.menu.getItem(1).itemId))
        val hub = app.waitFor("the schedules hub") { app.activity.navController.currentFragment as? SchedulesTabFragment }
        // The hub first shows tab 0, and the test waits until the pager reaches tab 1 before
        // tapping another tab.
        app.waitFor("the hub to leave the empty Fav tab") { hub.pager.currentItem.takeIf { it == 1 } }
        app.tap(app.activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view)
        app.waitFor("the Stops tab") { hub.pager.currentItem.takeIf { it == 2 } }
        val list = { app.screen<StopsFragment>().view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleStops) }
        app.rows<StopsAdapterItem>(list, 6, "the stops")

        // The SearchView lives in the activity's toolbar menu, not inside the stops fragment.
        val search = app.activity.findViewById<Toolbar>(R.id.mainInstantToolbar).menu.findItem(R.id.searchItem).actionView as SearchView
        // Tapping search_button expands the SearchView. The text field is shown only after that,
        // hence the wait on isShown.
        app.tap(search.findViewById(androidx.appcompat.R.id.search_button))
        app.waitFor("the search field") { search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).takeIf { it.isShown } }.setText("Hôtel")
        // The typed accent must still match. The name is checked in the adapter item and, below,
        // in the bound TextView.
        assertEquals("Hôtel de Ville", app.rows<StopsAdapterItem>(list, 1, "the stop found").single().stopArea?.name)
        val row = app.waitFor("the row found") { list()!!.findViewHolderForAdapterPosition(0) }
        assertEquals("Hôtel de Ville", row.itemView.findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun aStopsQrCodeScannedFromTheStopsTabOpensItsDeparturesAndAnUnknownCodeIsRefused() {
        val hub = app.openSchedules()
        hub.pager.currentItem = 2
        app.screen<StopsFragment>()
        val menu = app.activity.findViewById<Toolbar>(R.id.mainInstantToolbar).menu
        // the scanner the SCAN_QR_CODE action opens has no camera picture here: the code is typed
        fun scan(code: String) {
            // The scan action must be visible in the toolbar while the stops tab is shown.
            // performIdentifierAction fires it as a menu click would.
            assertTrue(menu.findItem(R.id.action_qr_code).isVisible)
            menu.performIdentifierAction(R.id.action_qr_code, 0)
            val scanner = ScannerScreen(app.activity)
            assertTrue(scanner.isShown(R.id.no_camera))
            scanner.type(code)
        }

        // The first code is expected to be refused with the qr_code_error toast. The wait matches
        // that exact text, so an older toast does not count.
        scan("CALBE-0000")
        app.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.activity.getString(R.string.qr_code_error) } }
        // Scanning again after the refusal shows that the action still works once a code has been
        // turned down.
        scan("SP:GARE")
        val departures = app.screen<NextDeparturesFragment>()
        val lines = app.waitFor("the departures") {
            // Returning null while the view or adapter is missing keeps polling. takeIf waits
            // until direction sections are present, not just loading rows.
            val adapter = departures.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.results_list)?.adapter ?: return@waitFor null
            (0 until adapter.itemCount).mapNotNull { (app.item(adapter, it) as? NextDepartureDirectionSectionAdapterItem)?.line?.id }.takeIf { it.isNotEmpty() }
        }
        // Compared as a set, so a line listed under several direction sections counts once and the
        // order is free.
        assertEquals(setOf("T1", "B2"), lines.toSet())
        // The toolbar title is polled until it reads the stop's name, since it is set after the
        // screen opens.
        assertEquals("Gare Centrale", app.waitFor("the stop's name") { app.activity.findViewById<Toolbar>(R.id.mainInstantToolbar).title?.toString()?.takeIf { it == "Gare Centrale" } })
    }

    @Test
    fun theMultiSearchFindsATownWhoseDetailListsItsLines() {
        val hub = app.openSchedules()
        // Index 3 is the multi-search tab.
        hub.pager.currentItem = 3
        val search = app.screen<SchedulesMultiSearchFragment>()
        val list = { search.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleStops) }
        // onQueryTextChange is called directly, so no typing delay is involved here.
        search.onQueryTextChange("calbe")
        val town = app.waitFor("the town Calbe") {
            val adapter = list()?.adapter ?: return@waitFor null
            (0 until adapter.itemCount).firstOrNull { (app.item(adapter, it) as? LocalitiesAdapterItem)?.locality?.name == "Calbe" }
        }
        app.waitFor("the row of Calbe") { list()!!.apply { scrollToPosition(town) }.findViewHolderForAdapterPosition(town) }.itemView.performClick()

        val detail = app.screen<LocalityDetailFragment>()
        val lines = app.waitFor("the town's lines screen") {
            // The lines list is a child fragment of the detail. Only one whose view exists is
            // taken, so the next lookup does not hit a null view.
            detail.childFragmentManager.fragments.filterIsInstance<LinesFragment>().firstOrNull { it.view != null }
        }
        // The result is unused: the call itself waits for the four lines of Calbe to appear.
        app.rows<LinesAdapterItem>({ lines.view?.findViewById(R.id.recycle_view_lines) }, 4, "the lines of Calbe")
    }

    @Test
    fun aMultiSearchLeftWhileItLoadsAnswersWhenTheUserComesBack() {
        val hub = app.openSchedules()
        val tabs = app.activity.findViewById<TabLayout>(R.id.tab_layout)
        app.tap(tabs.getTabAt(3)!!.view)
        val search = app.screen<SchedulesMultiSearchFragment>()
        // The text goes through the SearchView's own field, so it follows the typing path and its
        // delay, unlike the direct onQueryTextChange above.
        search.requireView().findViewById<SearchView>(R.id.filter_search_view).findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText("calbe")
        // the searches are sent (300 ms after the typing), then the user opens the flights before they answer, and comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        app.tap(tabs.getTabAt(4)!!.view)
        // Waiting until the pager really shows tab 4 ensures that the return tap leaves the
        // flights tab rather than happening before it was reached.
        app.waitFor("the flights tab") { hub.pager.currentItem.takeIf { it == 4 } }
        app.tap(tabs.getTabAt(3)!!.view)
        val list = { search.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleStops) }
        // The test passes only if answers that arrived while the user was on another tab still
        // fill the list on return.
        app.waitFor("the town Calbe") {
            val adapter = list()?.adapter ?: return@waitFor null
            (0 until adapter.itemCount).firstOrNull { (app.item(adapter, it) as? LocalitiesAdapterItem)?.locality?.name == "Calbe" }
        }
    }

    @Test
    fun theFlightTabListsTheAirportsAndAnAirportItsFlights() {
        val hub = app.openSchedules()
        hub.pager.currentItem = 4
        val airports = app.screen<AirportsFragment>()
        val list = { airports.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        // Opens the first airport in the list once its row is bound.
        app.waitFor("the airport") { list()?.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        val flights = app.screen<FlightsFragment>()
        // at 10:00 the day's three departures from 12:40 on and arrivals from 9:35 on remain
        val departures = app.waitFor("the departures") { flights.viewModel.departuresList.value }
        assertEquals(listOf("CB205", "OC318"), departures.map { it.flight.id })
        // The rows shown must match the two departures. takeIf waits until the adapter holds any
        // rows at all.
        assertEquals(2, app.waitFor("the departures' rows") { flights.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.adapter?.itemCount?.takeIf { it > 0 } })
        assertEquals(FlightSchedule.BoardingStatus.SCHEDULED, departures.first().boardingStatus)
        val arrivals = app.waitFor("the arrivals") { flights.viewModel.arrivalsList.value }
        // Compared as a list, so the arrivals must come in this order.
        assertEquals(listOf("CB102", "OC317", "CB206"), arrivals.map { it.flight.id })
    }

    @Test
    fun theLinesOfAnUnknownTownFailWithTheErrorRowAndItsRetry() {
        // The fragment is opened directly for a locality id the stub backend has no lines for,
        // with no hub involved.
        LocalityDetailFragment.showFragment(app.activity, Locality(id = "ADDR:NOWHERE", name = "Nowhere"))
        val detail = app.screen<LocalityDetailFragment>()
        val lines = app.waitFor("the town's lines screen") {
            detail.childFragmentManager.fragments.filterIsInstance<LinesFragment>().firstOrNull { it.view != null }
        }
        val list = { lines.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_view_lines) }
        // the loading row (type 12) stands until the request fails, then the error row (type 13)
        val row = app.waitFor("the error row") { app.rows<ScheduleAdapterItem>(list, 1, "a row").single().takeIf { it.type == 13 } }
        assertEquals(R.string.schedules_line_error_text, row.errorTextRes)
        val holder = app.waitFor("the error row's view") { list()?.findViewHolderForAdapterPosition(0) }
        assertEquals(app.activity.getString(R.string.schedules_line_error_text), holder.itemView.findViewById<TextView>(R.id.text).text.toString())
        // The retry button must be visible on the error row, as well as its text.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.refreshButton).visibility)
    }
}
