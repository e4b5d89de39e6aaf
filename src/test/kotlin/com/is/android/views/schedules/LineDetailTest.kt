package com.`is`.android.views.schedules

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
import com._8.LineDisruptionsV2Fragment
import com.calberio.instantbase.model.line.Line
import org.junit.After
import org.junit.Assert.assertEquals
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
        app = SchedulesApp(backend.server).launch()
    }

    @After
    fun close() = app.close()

    private fun open(line: Line): LineDetailTabFragment {
        LineDetailTabFragment.showFragment(app.activity, line)
        return app.screen()
    }

    @Test
    fun theTramwayListsItsStopPointsByDirectionAndAStopOpensItsDepartures() {
        val detail = open(app.line("T1"))
        assertEquals(3, detail.pager.adapter!!.count)
        val stops = app.screen<LineStopPointsDirectionFragment>()
        val list = { stops.view?.findViewById<RecyclerView>(R.id.stoplist) }
        val names = app.waitFor("the outward stop points") {
            (list()?.adapter as? LineStopPointsDirectionAdapter)?.data?.map { it.name }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Port des Sables", "Hôtel de Ville", "Gare Centrale", "Université"), names)

        app.waitFor("the row of Gare Centrale") { list()!!.apply { scrollToPosition(2) }.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        app.screen<NextDeparturesFragment>()
    }

    @Test
    fun aBusFromStationListsItsStopsAndShowsItsPlanTrafficAndLiveMapTabs() {
        val detail = open(app.line("B1"))
        val pages = (0 until detail.pager.adapter!!.count).map { (detail.pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(it)::class.java }
        assertEquals(listOf(LineStopsFragment::class.java, LinePlanFragment::class.java, LineDisruptionsV2Fragment::class.java, RealTimeFragment::class.java), pages)
        val stops = app.screen<LineStopsFragment>()
        val names = app.waitFor("the stops of the line") {
            (stops.view?.findViewById<RecyclerView>(R.id.stoplist)?.adapter as? LineStopsAdapter)?.data?.map { it.name }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Marché Central", "Hôtel de Ville", "Université", "Les Dunes"), names)
    }

    @Test
    fun theDisruptionsTabIsShownFirstWhenAsked() {
        LineDetailTabFragment.showFragment(app.activity, app.line("B1"), null, 2, true)
        val detail = app.screen<LineDetailTabFragment>()
        assertEquals(2, detail.pager.currentItem)
    }

    @Test
    fun theLiveMapTabLoadsTheStopsAndTheRunningBuses() {
        val detail = open(app.line("B1"))
        detail.pager.currentItem = 3
        val live = app.screen<RealTimeFragment>()
        assertTrue(app.waitFor("the stops") { live.viewModel.stopsLoaded.value?.takeIf { it } })
        // at 10:00 the buses of line 1 run every 15 minutes
        assertTrue(app.waitFor("the live buses") { live.viewModel.hasLiveVehicles.value })
    }

    @Test
    fun anOnDemandLineOpensItsZone() {
        val line = Line().apply { id = "TAD"; sname = "TAD"; lname = "Transport à la demande des Dunes"; mode = "TOD" }
        LineDetailTabFragment.showFragment(app.activity, line)
        val tod = app.screen<TodDetailFragment>()
        val zone = app.waitFor("the zone") { tod.viewModel.todZoneInfo }
        assertEquals("Transport à la demande des Dunes", zone.name)
        assertEquals(1, zone.coordinates.size)
    }

    @Test
    fun anUnknownOnDemandLineShowsTheError() {
        val line = Line().apply { id = "NOPE"; sname = "?"; mode = "TOD" }
        LineDetailTabFragment.showFragment(app.activity, line)
        val tod = app.screen<TodDetailFragment>()
        app.waitFor("the error") { tod.view?.findViewById<android.view.View>(R.id.offlineContainer)?.takeIf { it.visibility == android.view.View.VISIBLE } }
    }
}
