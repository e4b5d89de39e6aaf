/*
 * Checks how the roadmap's timeline draws four kinds of step. Each test opens a route, then the
 * roadmap of a journey picked by a predicate on its steps, and reads one timeline row. The row
 * helper finds the first adapter item matching a predicate, scrolls to it and waits until a holder
 * of the expected type is bound and shown there. shows then looks for visible text anywhere in
 * that row. The last test moves to the next journey and checks that a reused holder carries only
 * the blocks of the journey now shown.
 */
package com.calberio.route.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.data.journey.model.JourneyItem
import com.github.mikephil.charting.charts.LineChart
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.tools.Tools
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem
import com.`is`.android.views.roadmapv2.timeline.view.footers.bike.TimelineFooterBikeChartHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation.TimelineBikeSharingStationStepViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.tod.TimelineTODViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.vtc.TimelineVtcViewHolder
import fr.nornetor.core.NornetorSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * The roadmap of the journey picked in the results, for the steps other than a line's
 * ride and a walk: a ride on an on-demand (TOD) line, a shared bike taken at one station and left
 * at another, and a bike journey's elevation chart.
 */
@RunWith(RobolectricTestRunner::class)
class RoadMapStepKindsTest {
    @get:Rule val backend = BackendRule()

    /** The timeline's row of the first item that [isItem], scrolled to. */
    private inline fun <reified T : RecyclerView.ViewHolder> row(app: AppDriver, roadMap: RoadMapFragment, crossinline isItem: (TimelineAdapterItem) -> Boolean): View {
        val list = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        // The adapter may be missing or empty when the roadmap opens, so the index is waited for;
        // indexOfFirst's -1 for no match becomes null, which keeps the wait going.
        val index = app.waitFor("the timeline's item") { (list.adapter as? RoadMapV2TimelineAdapter)?.items?.indexOfFirst { isItem(it) }?.takeIf { it >= 0 } }
        // After the scroll the recycler can bind a holder at that index; until then
        // findViewHolderForAdapterPosition gives null for a row off screen.
        list.scrollToPosition(index)
        // The safe cast to T yields null for a holder of another type, so the wait continues until
        // the right holder is bound and shown.
        return app.waitFor("its row") { (list.findViewHolderForAdapterPosition(index) as? T)?.itemView?.takeIf { it.isShown } }
    }

    /**
     * FIND_VIEWS_WITH_TEXT collects views whose text contains the string; only views actually
     * shown count, so hidden text never passes.
     */
    private fun View.shows(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    @Test
    fun anOnDemandRideShowsItsLineAndItsBooking() {
        val app = AppDriver().launch()
        // The search date is AppDriver.nextWeekday(22), and the roadmap opened is that of the
        // first transit journey with a line step whose id is TAD.
        val route = app.openRoute(UNIVERSITE, LES_DUNES, AppDriver.nextWeekday(22))
        val roadMap = app.openRoadMap(route, RouteTabs.Itinerary.TRANSPORT) { j -> j.steps.any { it is JourneyItem.Result.Route.Step.Line && it.id == "TAD" } }

        val tod = row<TimelineTODViewHolder>(app, roadMap) { it is TODStep }
        assertEquals("Transport à la demande des Dunes", tod.findViewById<TextView>(R.id.text_operator).text.toString())
        // The notice is matched through its string resource, so the check follows whatever text
        // the resources hold.
        assertTrue("the booking's notice", tod.shows(app.activity.getString(R.string.proximity_todzone_indicator_booking_duration)))
    }

    @Test
    fun aSharedBikeRideShowsTheStationWhereTheBikeIsTaken() {
        val app = AppDriver().launch()
        val route = app.openRoute(GARE_CENTRALE, RUE_DES_DAMES)
        // Only a journey with an operator step in bike-sharing-station mode is opened, so its
        // timeline holds a BikeSharingStationStep item.
        val roadMap = app.openRoadMap(route, RouteTabs.Itinerary.TRANSPORT) { j ->
            j.steps.any { it is JourneyItem.Result.Route.Step.Operator && it.mode == Modes.BIKESHARINGSTATION }
        }

        val station = row<TimelineBikeSharingStationStepViewHolder>(app, roadMap) { it is BikeSharingStationStep }
        assertTrue("the station's name", station.shows("Vélos Gare Centrale"))
    }

    @Test
    fun aBikeJourneyShowsItsElevationChartWithItsClimb() {
        NornetorSdk.setup(RuntimeEnvironment.getApplication(), "stand-in")
        val app = AppDriver().launch()
        val roadMap = app.openRoadMap(app.openRoute(RUE_DES_DAMES, GARE_CENTRALE), RouteTabs.Itinerary.BIKE)
        // The journey is read from the view model straight away, so openRoadMap has already loaded
        // it; its elevation data supplies the values the chart is checked against.
        val elevation = roadMap.viewModel.currentJourney.value!!.elevationData

        val chart = row<TimelineFooterBikeChartHolder>(app, roadMap) { it is TimelineBikeChartAdapterItem }
        // The climb must be above zero, so the formatted value compared next is a real climb, not
        // a zero that a blank field could also show.
        assertTrue("a climb", elevation.positiveelevation > 0)
        assertEquals(Tools.formatMeters(elevation.positiveelevation), chart.findViewById<TextView>(R.id.positiveElevation).text.toString())
        // The chart holds exactly one data set, with one entry per elevation detail point.
        assertEquals(elevation.details.size, chart.findViewById<LineChart>(R.id.lineChart).data!!.dataSets.single().entries.size)
    }

    @Test
    fun aRideHailingRowShowsOnlyTheBlocksOfTheJourneyShown() {
        val app = AppDriver().launch()
        val roadMap = app.openRoadMap(app.openRoute(RUE_DES_DAMES, GARE_CENTRALE), RouteTabs.Itinerary.RIDEHAILING)
        // blocks is a lambda, so each call looks the row up again and returns the holder bound at
        // that moment, not the one found for the first journey.
        val blocks = { row<TimelineVtcViewHolder>(app, roadMap) { it is VtcStep }.findViewById<android.view.ViewGroup>(R.id.flowLayoutBlocks) }
        // The block count is taken only once the first service's name shows in the blocks layout.
        val shown = app.waitFor("the first service's blocks") { blocks().takeIf { it.shows("Calbe Cab") }?.childCount }

        // the next journey's row is drawn in the same holder
        app.tap(app.activity.findViewById(R.id.map_next))
        // The next journey's block count must equal the first's, so blocks left over from the
        // first journey in the reused holder would make the counts differ.
        assertEquals(shown, app.waitFor("the next service's blocks") { blocks().takeIf { it.shows("Calbe Van") }?.childCount })
    }

    private companion object {
        /**
         * The on-demand test's destination, given by name, city and coordinates.
         */
        val LES_DUNES = Poi(name = "Les Dunes", city = "Calbe", latLng = LatLng(46.1427, -1.1642))
    }
}
