/*
 * Drives the schedules app through a line's detail screen and checks what each tab shows. Every
 * test launches a fresh app against the rule's server in launch, and close fails the test on any
 * fault recorded on a background thread. Most tests reach the detail by tapping the line's row
 * through openLine; the others call LineDetailTabFragment.showFragment directly. They then poll
 * with waitFor or screen until the asynchronous content arrives, so each wait is itself an
 * assertion that fails by timing out.
 */
package com.`is`.android.views.schedules

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.views.schedules.lines.LinePlanFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.realtime.RealTimeFragment
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.stops.LineStopPointsDirectionAdapter
import com.`is`.android.views.schedules.stops.LineStopPointsDirectionFragment
import com.`is`.android.views.schedules.stops.LineStopsAdapter
import com.`is`.android.views.schedules.stops.LineStopsFragment
import com.`is`.android.views.schedules.toddetail.TodDetailFragment
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.calberio.instantbase.model.line.Line
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** A line's detail, as the lines list opens it: its stops by direction or from a station, its plan, its traffic and its buses. */
@RunWith(RobolectricTestRunner::class)
class LineDetailTest {

    @get:Rule
    val backend = BackendRule()
    private lateinit var app: SchedulesApp

    @Before
    fun launch() {
        // Launching per test clears the singletons and fixes the clock inside SchedulesApp, so no
        // test inherits another's state.
        app = SchedulesApp(backend.server).launch()
    }

    /**
     * Restores the system clock and rethrows any fault recorded on a background thread.
     */
    @After
    fun close() = app.close()

    /** The toolbar names [line] once, beside its badge with nothing drawn over it. */
    private fun assertToolbarNames(line: Line) {
        // Looked up on the activity, not on a fragment, because the toolbar belongs to the main
        // activity's layout.
        val toolbar = app.activity.findViewById<View>(R.id.mainInstantToolbar)
        // Counting the shown texts equal to the long name makes both a missing name and a name
        // drawn twice fail; only TextViews that are shown count.
        assertEquals(1, app.shownTexts(toolbar).count { it == line.lname })
        val badge = toolbar.findViewById<ViewGroup>(R.id.line_view_container).getChildAt(0)
        // Window-relative bounds: a view at location (10, 20) with width 30 and height 40 gives
        // Rect(10, 20, 40, 60), so views under different parents compare in one frame.
        fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        // Only leaves are kept, since every ancestor group's box contains the badge and would
        // always count as overlapping it.
        fun leaves(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { leaves(view.getChildAt(it)) } else listOf(view)
        // The badge is left out by identity, and views that aren't shown don't count, so only what
        // a user could see over the badge fails the check.
        val over = leaves(toolbar).filter { it !== badge && it.isShown && Rect.intersects(box(it), box(badge)) }
        // A hidden or zero-width badge fails too, because an empty overlap list alone would also
        // pass when the badge isn't drawn at all.
        assertTrue("$over over the badge", badge.isShown && badge.width > 0 && over.isEmpty())
    }

    @Test
    fun theTramwayListsItsStopPointsByDirectionTheHeaderChangesItAndAStopOpensItsDepartures() {
        val detail = app.openLine("T1")
        assertToolbarNames(detail.line)
        // The tramway's detail has three pages, against four for the bus checked below.
        assertEquals(3, detail.pager.adapter!!.count)
        val stops = app.screen<LineStopPointsDirectionFragment>()
        // The lambdas read the view and adapter again on every call, giving null until the
        // fragment's view and the list's adapter exist.
        val list = { stops.view?.findViewById<RecyclerView>(R.id.stoplist) }
        val names = { (list()?.adapter as? LineStopPointsDirectionAdapter)?.data?.map { it.name } }
        val outward = listOf("Port des Sables", "Hôtel de Ville", "Gare Centrale", "Université")
        // takeIf turns an empty first load into null, so the wait goes on until the stop points
        // arrive.
        assertEquals(outward, app.waitFor("the outward stop points") { names()?.takeIf { it.isNotEmpty() } })
        val header = stops.requireView().findViewById<TextView>(R.id.text_destination_stop)
        assertEquals("Université", header.text.toString())

        // a tap on the header's arrow reaches the header, which turns both the header and the list
        val arrow = stops.requireView().findViewById<View>(R.id.button_change_direction)
        // The arrow takes no clicks itself, so the tap goes to its parent, the header; the
        // assertion keeps that path true.
        assertFalse(arrow.isClickable)
        (arrow.parent as View).performClick()
        // The wait ends on any change from the outward list, and the new list must then be exactly
        // the outward one reversed.
        assertEquals(outward.reversed(), app.waitFor("the return stop points") { names()?.takeIf { it != outward } })
        assertEquals("Port des Sables", header.text.toString())

        // The scroll makes the RecyclerView lay out that position;
        // findViewHolderForAdapterPosition returns null until it has, so the wait repeats both
        // steps.
        app.waitFor("the row of Gare Centrale") { list()!!.apply { scrollToPosition(2) }.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        // The test passes only if the tap brings up a departures screen with a view.
        app.screen<NextDeparturesFragment>()
    }

    @Test
    fun aBusFromStationListsItsStopsAndShowsItsPlanTrafficAndLiveMapTabs() {
        val detail = app.openLine("B1")
        assertToolbarNames(detail.line)
        // getItem is called for each position to read the page classes; comparing lists also fixes
        // their order.
        val pages = (0 until detail.pager.adapter!!.count).map { (detail.pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(it)::class.java }
        assertEquals(listOf(LineStopsFragment::class.java, LinePlanFragment::class.java, LineDisruptionsV2Fragment::class.java, RealTimeFragment::class.java), pages)
        val stops = app.screen<LineStopsFragment>()
        val names = app.waitFor("the stops of the line") {
            (stops.view?.findViewById<RecyclerView>(R.id.stoplist)?.adapter as? LineStopsAdapter)?.data?.map { it.name }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Marché Central", "Hôtel de Ville", "Université", "Les Dunes"), names)

        // the line has no plan: its tab says so, with no spinner left turning
        detail.pager.currentItem = 1
        val plan = app.screen<LinePlanFragment>().requireView()
        // idle lets the plan page's pending looper work finish before the spinner and the message
        // are checked.
        app.idle()
        assertFalse(plan.findViewById<View>(R.id.progressBar).isShown)
        // The message is read as the first child of the no-plans container.
        val message = plan.findViewById<android.view.ViewGroup>(R.id.no_plans_view).getChildAt(0) as TextView
        assertTrue(message.isShown)
        assertEquals(app.activity.getString(R.string.no_plans_fragments_found), message.text.toString())
    }

    @Test
    fun theDisruptionsTabIsShownFirstWhenAsked() {
        // The page index passed here is then expected as the pager's current item, with no tab
        // tapped.
        LineDetailTabFragment.showFragment(app.activity, app.line("B1"), null, 2, true)
        val detail = app.screen<LineDetailTabFragment>()
        assertEquals(2, detail.pager.currentItem)
    }

    @Test
    fun theLiveMapTabLoadsTheStopsAndTheRunningBuses() {
        val detail = app.openLine("B1")
        detail.pager.currentItem = 3
        val live = app.screen<RealTimeFragment>()
        // takeIf { it } maps false to null, so the wait lasts until the stops have loaded instead
        // of ending on false.
        assertTrue(app.waitFor("the stops") { live.viewModel.stopsLoaded.value?.takeIf { it } })
        // at 10:00 the buses of line 1 run every 15 minutes
        assertTrue(app.waitFor("the live buses") { live.viewModel.hasLiveVehicles.value })
    }

    @Test
    fun anOnDemandLineOpensItsZone() {
        // A line built by hand with mode TOD, not taken from the lines list; the test expects
        // showFragment to open the on-demand screen for it.
        val line = Line().apply { id = "TAD"; sname = "TAD"; lname = "Transport à la demande des Dunes"; mode = "TOD" }
        LineDetailTabFragment.showFragment(app.activity, line)
        val tod = app.screen<TodDetailFragment>()
        val zone = app.waitFor("the zone") { tod.viewModel.todZoneInfo }
        assertEquals("Transport à la demande des Dunes", zone.name)
        // The zone returned by the backend carries a single coordinates entry.
        assertEquals(1, zone.coordinates.size)
    }

    @Test
    fun anUnknownOnDemandLineShowsTheError() {
        // An id the backend doesn't know.
        val line = Line().apply { id = "NOPE"; sname = "?"; mode = "TOD" }
        LineDetailTabFragment.showFragment(app.activity, line)
        val tod = app.screen<TodDetailFragment>()
        // No assertion follows: waiting for the offline container to become visible is the check,
        // and it fails by timing out.
        app.waitFor("the error") { tod.view?.findViewById<android.view.View>(R.id.offlineContainer)?.takeIf { it.visibility == android.view.View.VISIBLE } }
    }
}
