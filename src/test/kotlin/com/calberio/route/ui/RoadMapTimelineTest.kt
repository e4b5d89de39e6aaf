/*
 * Checks the roadmap's timeline rows and the recent journeys the repository keeps. The first test
 * opens the first transit result, compares the timeline's fare and CO2 items with that result,
 * then waits for the repository to list the journey as recent. The other tests open journeys
 * picked by a step predicate or by a changed start, then read timeline rows. They check a
 * disruption's header and its expanded title beside its icon, an address named in a walk row, and
 * the next journey's first walk header. openFirstRoadMap opens the result's card in the same way
 * as RoadMapTest's.
 */
package com.calberio.route.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.search.ui.SearchFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The roadmap of the journey picked in the results (its timeline with the fare and the CO2,
 * kept among the recent journeys); the favourite is RoadMapTest's.
 */
@RunWith(RobolectricTestRunner::class)
class RoadMapTimelineTest {
    @get:Rule val backend = BackendRule()

    private fun openFirstRoadMap(app: AppDriver): Pair<RoadMapFragment, JourneyItem.Result.Route> {
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        val first = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().first()
        val page = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!
        val list = page.requireView().findViewById<RecyclerView>(com.calberio.route.R.id.recyclerView)
        val index = (list.adapter as AsyncListDifferDelegationAdapter<*>).items.indexOf(first)
        list.scrollToPosition(index)
        val card = app.waitFor("the first journey card") { list.findViewHolderForAdapterPosition(index)?.itemView }
        card.performClick() // the card's root is the binding's resultRoot
        val roadMap = app.waitFor("the roadmap") { app.nav.currentFragment as? RoadMapFragment }
        return roadMap to first
    }

    @Test
    fun pickingAJourneyShowsItsTimelineWithFareAndCo2AndKeepsItAsRecent() {
        val app = AppDriver().launch()
        val (roadMap, picked) = openFirstRoadMap(app)

        // The adapter can exist before its items arrive, so the wait lasts until it holds any
        // item.
        val timeline = app.waitFor("the timeline") {
            roadMap.view?.findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
                ?.adapter?.let { (it as RoadMapV2TimelineAdapter).items }?.takeIf { it.isNotEmpty() }
        }
        // single() fails unless the timeline has exactly one price item.
        val price = timeline.filterIsInstance<TimelinePriceAdapterItem>().single()
        assertEquals(picked.totalCost, price.totalCost)
        // The result's co2Emission is compared with the CO2 item's value turned into a string.
        assertEquals(picked.co2Emission, timeline.filterIsInstance<TimelineCo2AdapterItem>().single().co2.toString())

        val repository = app.get<JourneyRepository>()
        // The recent journey is stored after the roadmap opens, so the repository is polled with
        // runBlocking until its list is not empty.
        val recent = app.waitFor("the recent journey") { runBlocking { repository.getRecentJourneys() }.takeIf { it.isNotEmpty() } }
        // single() requires exactly one recent journey, the picked one.
        assertTrue(recent.single().journey.contains(picked.id))
    }

    @Test
    fun aDisruptedStepShowsItsDisruptionBesideAnIcon() {
        val app = AppDriver().launch()
        // Only a journey with a disrupted line step is opened.
        val roadMap = app.openRoadMap(app.openRoute(RUE_DES_DAMES, UNIVERSITE), RouteTabs.Itinerary.TRANSPORT) { journey ->
            journey.steps.any { it is JourneyItem.Result.Route.Step.Line && it.hasDisruptions() }
        }
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        // disruptions searches the view tree depth-first and returns the first
        // TimelineDisruptionsLayout, checking the view itself before its children in order.
        fun View.disruptions(): TimelineDisruptionsLayout? = this as? TimelineDisruptionsLayout
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).disruptions() } }
        val step = app.waitFor("the step's disruption") { timeline.disruptions()?.takeIf { it.visibility == View.VISIBLE } }

        val header = step.findViewById<TextView>(R.id.step_alert_traffic_header_label)
        // The header must be visible on the screen and take at most two lines.
        assertTrue("the step's disruption reads on a line", header.getGlobalVisibleRect(Rect()) && header.lineCount <= 2)

        step.performClick()
        val title = app.waitFor("the disruption's title") {
            // Each poll moves the app's time on by 100 ms so the change the click started can
            // finish, until the title shows with a height.
            app.passTime(100)
            step.findViewById<TextView>(R.id.step_disruption_title)?.takeIf { it.isShown && it.height > 0 }
        }
        assertEquals("Travaux rue du Palais", title.text.toString())
        val icon = step.findViewById<ImageView>(R.id.step_disruption_icon)
        val iconArea = Rect().also { icon.getGlobalVisibleRect(it) }
        val titleArea = Rect()
        assertTrue(title.getGlobalVisibleRect(titleArea))
        // Rect.intersects is true for any shared area, so the icon and the title must not overlap
        // at all.
        assertFalse("the icon leaves the title readable", Rect.intersects(iconArea, titleArea))
        // The icon's visible width must be between 1 and twice the title's height; a 40 px title
        // allows 1 to 80 px.
        assertTrue("the icon is an icon's size", iconArea.width() in 1..title.height * 2)
    }

    @Test
    fun aTripFromAnAddressNamesItInTheWalkRow() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, UNIVERSITE)
        // The first search's journey ids are kept to tell the new results apart once the start
        // changes.
        val before = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().map { it.id }
        app.tap(app.activity.findViewById(R.id.fromButton))
        val search = app.waitFor("the place search") { (app.nav.currentFragment as? SearchFragment)?.view }
        // Only part of the address is typed, and the rows are polled until one laid out contains
        // the full address.
        search.findViewById<EditText>(R.id.searchEditText).setText("8 place")
        val list = search.findViewById<RecyclerView>(R.id.searchList)
        app.tap(app.waitFor("the row of 8 Place du Marché") {
            app.passTime(100) // the search waits for the typing to stop
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts("8 Place du Marché").isNotEmpty() }
        })

        app.waitFor("the journeys from the address") {
            // Results count as the address's journeys only when none of their ids belongs to the
            // earlier search.
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().takeIf { r -> r.isNotEmpty() && r.none { it.id in before } }
        }
        val roadMap = app.openRoadMap(route, RouteTabs.Itinerary.TRANSPORT)
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        // The walk row names the address after a dash, found as contained text.
        val walk = app.waitFor("the walk row from the address") { timeline.texts(" - 8 Place du Marché").firstOrNull() }
        assertTrue((walk as TextView).text.toString(), walk.isShown)
    }

    @Test
    fun theNextJourneysFirstWalkShowsWhereItStarts() {
        val app = AppDriver().launch()
        // the first journey ends with a walk after the tram, a row shown without its header
        val roadMap = app.openRoadMap(app.openRoute(GARE_CENTRALE, RUE_DES_DAMES), RouteTabs.Itinerary.TRANSPORT)
        // The first journey is kept so that the wait can compare by identity, with !==, until the
        // view model holds another.
        val first = roadMap.viewModel.currentJourney.value
        app.tap(roadMap.requireView().findViewById(R.id.map_next))
        app.waitFor("the next journey") { roadMap.viewModel.currentJourney.value?.takeIf { it !== first } }

        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        // The row at position 1 is the one checked as the next journey's first walk; its header
        // must be shown and name Gare Centrale.
        val walk = app.waitFor("the next journey's first walk") { timeline.findViewHolderForAdapterPosition(1)?.itemView }
        val header = walk.findViewById<TextView>(R.id.step_header_title)
        assertTrue(header.text.toString(), header.isShown && header.text.contains("Gare Centrale"))
    }

    /**
     * Gathers every view under this one whose text contains the string, whether it is shown or
     * not.
     */
    private fun View.texts(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
}
