package com.calberio.route.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.AppDriver.Companion.UNIVERSITE
import com.calberio.route.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 21: each search that finds journeys is kept; the route screen before a search lists the
 * last ones, newest first, and a tap on one searches it again.
 */
@RunWith(RobolectricTestRunner::class)
class LastSearchesTest {
    @get:Rule val backend = BackendRule()

    /** The from and to names of each row the list shows. */
    private fun rows(list: RecyclerView): List<Pair<String, String>> = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.from) != null }
        .map { row -> row.findViewById<View>(R.id.from).findViewById<TextView>(R.id.name).text.toString() to row.findViewById<View>(R.id.to).findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun twoSearchesAreListedNewestFirstAndSearchedAgainOnATap() {
        val app = AppDriver().launch()
        for (to in listOf(GARE_CENTRALE, UNIVERSITE)) {
            val route = app.openRoute(RUE_DES_DAMES, to)
            app.results(route, RouteTabs.Itinerary.TRANSPORT)
            app.activity.onBackPressed()
            app.waitFor("the route screen left") { app.nav.currentFragment.takeIf { it !is RouteFragment } }
        }

        app.nav.navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT)
        val route = app.waitFor("the empty route screen") { app.nav.currentFragment as? RouteFragment }
        val list = app.waitFor("the last searches") {
            route.requireView().findViewById<RecyclerView>(R.id.lastSearchesRecycler).takeIf { it.visibility == View.VISIBLE && rows(it).size == 2 }
        }
        assertEquals(listOf("Rue des Dames, Calbe" to "Université, Calbe", "Rue des Dames, Calbe" to "Gare Centrale, Calbe"), rows(list))

        (0 until list.childCount).map { list.getChildAt(it) }.last().performClick()
        app.results(route, RouteTabs.Itinerary.TRANSPORT)
        assertEquals("Gare Centrale", route.viewModel.journeyRequestLiveData.value!!.to!!.poi.name)
        assertEquals(View.GONE, list.visibility)
    }
}
