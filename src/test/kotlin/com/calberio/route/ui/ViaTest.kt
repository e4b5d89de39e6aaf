/*
 * Checks via points on the route screen. The first test adds and removes a via through the view
 * model and compares the fastest journey times with and without it. The second test adds a via
 * through the via button and the place search, then removes it from the toolbar. After each change
 * it checks that the content under the bar starts exactly at the bar's bottom. Native graphics
 * mode measures text as a device does, so the bar's heights are real.
 */
package com.calberio.route.ui

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendRule

/**
 * A via point on the route screen; the search goes through it, and removing it searches
 * without it again.
 */
@RunWith(RobolectricTestRunner::class)
class ViaTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun journeysGoThroughTheViaUntilItIsRemoved() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        val direct = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>()

        // The via goes in at index 0, and removeVia(0) below takes the same one out.
        route.viewModel.addOrUpdateVia(0, UNIVERSITE)
        // the toolbar names a place with its city: "name - city"
        assertEquals("${UNIVERSITE.name} - ${UNIVERSITE.city}", app.waitFor("the via in the toolbar") { route.toolbarBinding?.viaDescription?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // Whole lists are compared with direct, so the wait ends only when the search through the
        // via gives a different answer.
        val through = app.waitFor("the journeys through the via") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().takeIf { it != direct }
        }
        // going by the university is longer than going straight
        assertTrue(through.minOf { it.totalTime } > direct.minOf { it.totalTime })

        route.viewModel.removeVia(0)
        val again = app.waitFor("the journeys without the via") {
            app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().takeIf { it != through }
        }
        // Without the via, the fastest journey takes the same time as the first search's fastest.
        assertEquals(direct.minOf { it.totalTime }, again.minOf { it.totalTime })
        assertTrue(!route.viewModel.hasAtLeastOneVia())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bar's texts measured as a phone measures them
    fun withOrWithoutAStopOnTheWayTheResultsStartRightUnderTheRouteBar() {
        val app = AppDriver().launch()
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        // True when the toolbar root's bottom equals the top of dividerTop. For a toolbar at 0
        // that is 168 high, the divider must start at 168; any gap or overlap fails.
        val underTheBar = { route: RouteFragment -> route.toolbarBinding!!.root.let { top(it) + it.height } == top(route.binding.dividerTop) }
        val first = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.results(first, RouteTabs.Itinerary.TRANSPORT)
        assertTrue("with no stop on the way, the screen under the bar starts at its bottom", underTheBar(first))

        app.tap(app.activity.findViewById(R.id.viaButton))
        val search = app.waitFor("the place search") { (app.nav.currentFragment as? SearchFragment)?.view }
        search.findViewById<EditText>(R.id.searchEditText).setText(UNIVERSITE.name)
        val list = search.findViewById<RecyclerView>(R.id.searchList)
        // Each poll lets 50 ms pass so the typed query's results can arrive. The place is found by
        // name among Place items only.
        app.tap(app.waitFor("the stop ${UNIVERSITE.name}") {
            app.passTime(50)
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as AsyncListDifferDelegationAdapter<SearchItem>).items
            list.findViewHolderForAdapterPosition(items.indexOfFirst { it is SearchItem.Place && it.name == UNIVERSITE.name })?.itemView
        })
        // The route screen counts once it is on top and its view model holds a via.
        val route = app.waitFor("the route screen with the via") { (app.nav.currentFragment as? RouteFragment)?.takeIf { it.viewModel.hasAtLeastOneVia() } }
        app.results(route, RouteTabs.Itinerary.TRANSPORT)
        app.passTime(500) // the bar's row of the via shows in its transition
        assertTrue("with a stop on the way, the screen under the bar starts at its bottom", underTheBar(route))

        app.tap(route.toolbarBinding!!.viaRemove)
        app.waitFor("the via removed") { route.takeIf { !it.viewModel.hasAtLeastOneVia() } }
        app.passTime(500) // the bar's row of the via hides in its transition
        assertTrue("the stop removed, the screen under the bar starts at its bottom", underTheBar(route))
    }
}
