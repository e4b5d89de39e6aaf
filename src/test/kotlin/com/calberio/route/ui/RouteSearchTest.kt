/*
 * Runs route searches through AppDriver against the stubbed backend and checks what the tabs show.
 * Each test launches the app, opens a route between fixed places, and reads a tab's results or
 * error through the driver. The tests cover the order and content of transport and walk journeys,
 * and the messages for the same place at both ends and for a start far from any stop. They also
 * cover the refusal to pick the other end's place, the error kept after leaving a place search
 * without a pick, and a result card's duration fields rebound to whole hours.
 */
package com.calberio.route.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.maps.model.LatLng
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemBinding
import com.calberio.route.ui.result.updateDuration
import com.calberio.search.ui.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * A route search from A to B at a date, its results listed by tab; the place at the other
 * end refused when From or To is picked; and what the tabs show when there is no journey to list.
 */
@RunWith(RobolectricTestRunner::class)
class RouteSearchTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun searchListsThePublicTransportJourneysInTheirTabAndTheWalkInItsOwn() {
        val app = AppDriver().launch()
        // A weekday at 8 from nextWeekday, so the search asks for a working-day morning; the same
        // Date bounds the departures below.
        val date = AppDriver.nextWeekday(8)
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, date)

        val tabs = app.waitFor("the tabs") { route.viewModel.displayTab.value?.second }
        // The transport tab is first in the tab list, and the walk tab is somewhere in it.
        assertEquals(RouteTabs.Itinerary.TRANSPORT, tabs.first())
        assertTrue(RouteTabs.Itinerary.WALK in tabs)

        val transport = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()
        assertTrue(transport.isNotEmpty())
        // leaving at the date asked, in the order they arrive, each riding a line of the network
        assertTrue(transport.all { !it.departureDatetime.before(date) })
        // Sorting by arrival and comparing the result with the list itself checks the order.
        // sortedBy is stable, so ties keep their order.
        assertEquals(transport.sortedBy { it.arrivalDatetime }, transport)
        assertTrue(transport.all { j -> j.steps.any { it is JourneyItem.Result.Route.Step.Line } })
        // the refresh button is for a failed request only
        val page = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!.requireView()
        assertEquals(View.GONE, page.findViewById<View>(R.id.refreshButton).visibility)

        // single fails the test if the walk tab lists no journey or more than one.
        val walk = app.results(route, RouteTabs.Itinerary.WALK).filterIsInstance<JourneyItem.Result.Route>().single()
        assertTrue(walk.steps.none { it is JourneyItem.Result.Route.Step.Line })
    }

    @Test
    fun sameOriginAndDestinationShowsWhyThereIsNoJourney() {
        val app = AppDriver().launch()
        val route = app.openRoute(GARE_CENTRALE, GARE_CENTRALE)

        // The message is compared as literal text, so the test depends on the app's English
        // strings.
        assertEquals("The departure and the arrival are the same place.", app.resultError(route, RouteTabs.Itinerary.TRANSPORT))
    }

    @Test
    fun thePlaceAtTheOtherEndCannotBePickedAgain() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.tap(route.toolbarBinding!!.fromButton)
        app.pickPlace(UNIVERSITE.name)
        // The wait ends once the route screen is on top and the view model's origin has become the
        // picked place.
        app.waitFor("the route screen with the new departure") {
            (app.nav.currentFragment as? RouteFragment)?.view?.takeIf { route.viewModel.getCurrentOriginPoi()?.name == UNIVERSITE.name }
        }

        // the departure is refused as the arrival; another place is taken
        app.tap(route.toolbarBinding!!.toButton)
        app.pickPlace(UNIVERSITE.name)
        // The refusal is the place search's own error view, waited for until shown. The search
        // stays open, so the next pick at 321 is made on the same screen.
        val refusal = app.waitFor("the refusal") {
            (app.nav.currentFragment as? SearchFragment)?.view?.findViewById<TextView>(R.id.sameOriginDestinationError)?.takeIf { it.isShown }
        }
        assertEquals("Departure and arrival must be different places", refusal.text.toString())
        app.pickPlace(GARE_CENTRALE.name)
        app.waitFor("the new arrival") { route.viewModel.getCurrentDestinationPoi()?.takeIf { it.name == GARE_CENTRALE.name } }
    }

    @Test
    fun afterASearchWithNoJourneyTheResultsStayThoseOfTheFormOnComingBack() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        // A first successful search, so there are journeys that must not come back later.
        app.results(route, RouteTabs.Itinerary.TRANSPORT)
        // leaving from the station too: no journey
        app.tap(route.toolbarBinding!!.fromButton)
        app.pickPlace(GARE_CENTRALE.name)
        app.waitFor("the route screen") { (app.nav.currentFragment as? RouteFragment)?.view }
        val sameplace = "The departure and the arrival are the same place."
        assertEquals(sameplace, app.resultError(route, RouteTabs.Itinerary.TRANSPORT))

        // the place search left without a pick: still the error, and no journey of the first search
        app.tap(route.toolbarBinding!!.fromButton)
        app.waitFor("the place search") { app.nav.currentFragment as? SearchFragment }
        // Back leaves the place search without a pick, so the origin stays the station.
        app.activity.onBackPressed()
        app.waitFor("the route screen") { (app.nav.currentFragment as? RouteFragment)?.view }
        assertEquals(sameplace, app.resultError(route, RouteTabs.Itinerary.TRANSPORT))
        // A GONE list shows the first search's journeys are not put back on the page.
        val page = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!.requireView()
        assertEquals(View.GONE, page.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun aJourneyCardShowingMinutesShowsNoneOnceBoundToAJourneyOfWholeHours() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, AppDriver.nextWeekday(8))
        val first = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().first()
        val list = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as AsyncListDifferDelegationAdapter<JourneyItem>
        // The card's adapter position is the journey's index in the adapter's items, which may
        // hold non-journey rows ahead of it.
        val index = adapter.items.indexOf(first)
        // Null until the RecyclerView has laid out that position.
        val card = app.waitFor("the first journey card") { list.findViewHolderForAdapterPosition(index)?.itemView }
        val minutes = card.findViewById<TextView>(R.id.minuteDurationValue)
        assertEquals(View.VISIBLE, minutes.visibility)

        // the same card given a journey of one whole hour, as its holder does on a rebind
        ResultItemBinding.bind(card).updateDuration(3600)
        assertEquals("1", card.findViewById<TextView>(R.id.hourDurationValue).text)
        assertEquals(View.GONE, minutes.visibility)
    }

    @Test
    fun noStopWithinWalkingReachGivesNoPublicTransportJourney() {
        val app = AppDriver().launch()
        // A place with no city given, set far enough from the network that no stop lies within
        // walking reach.
        val faraway = Poi(name = "Pointe du Plomb", latLng = LatLng(46.2100, -1.1000))
        val route = app.openRoute(faraway, GARE_CENTRALE)

        assertEquals("No journey was found for these places and this time.", app.resultError(route, RouteTabs.Itinerary.TRANSPORT))
    }
}
