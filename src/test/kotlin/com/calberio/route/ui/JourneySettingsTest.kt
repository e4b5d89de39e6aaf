/*
 * Opens the journey options from the route screen's toolbar and switches options by their
 * SettingsItem id. It then goes back and checks that TripPreferences saved the change. It also
 * checks that the route view model's request, or the transport tab's journeys, follow that change.
 * Rows are found by id in the settings list, scrolled into view and then clicked. A mode's
 * operators screen is opened from that mode's value row. Every saved change is awaited with
 * waitFor rather than read at once.
 */
package com.calberio.route.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.ui.settings.JourneySettingsFragment
import com.calberio.route.ui.settings.OperatorModeSettingsFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The journey preferences, opened from the route search, kept for the next searches
 * (a mode or an operator switched off is left out of their journeys); and their reset.
 */
@RunWith(RobolectricTestRunner::class)
class JourneySettingsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Waits for the tabs before opening the options, so the first search is under way when the
     * route screen comes back.
     */
    private fun openSettings(app: AppDriver): Pair<RouteFragment, JourneySettingsFragment> {
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.waitFor("the tabs") { route.viewModel.displayTab.value?.second }
        route.toolbarBinding!!.options.performClick()
        return route to app.waitFor("the journey options") { app.nav.currentFragment as? JourneySettingsFragment }
    }

    private fun clickAccessibility(app: AppDriver, settings: JourneySettingsFragment) = clickOption(app, settings, "accessibility-switch")

    private fun clickOption(app: AppDriver, settings: JourneySettingsFragment, id: String) = optionRow(app, settings, id).performClick()

    /**
     * indexOfFirst gives -1 for a missing id, and takeIf turns that into null, so waitFor retries
     * until the row exists.
     */
    private fun optionRow(app: AppDriver, settings: JourneySettingsFragment, id: String): View {
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val index = app.waitFor("the option $id") {
            (list.adapter as AsyncListDifferDelegationAdapter<SettingsItem>).items
                ?.indexOfFirst { it.id == id }?.takeIf { it >= 0 }
        }
        // Scrolls so the row gets a view holder before it is fetched.
        list.scrollToPosition(index)
        return app.waitFor("its row") { list.findViewHolderForAdapterPosition(index)?.itemView }
    }

    @Test
    fun accessibleJourneysAskedInTheOptionsAreSearchedOnReturn() {
        val app = AppDriver().launch()
        val (route, settings) = openSettings(app)
        // The request starts without accessibility, so the later check proves a change.
        assertFalse(route.viewModel.journeyRequestLiveData.value!!.accessible)

        clickAccessibility(app, settings)
        val preferences = app.get<TripPreferences>()
        // first takes the flow's current value; the wait ends once it has the accessibility flag
        // set.
        app.waitFor("the saved option") { runBlocking { preferences.tripPlanner.first() }?.takeIf { it.wheelchairAccessible } }

        // Going back returns to the route screen, whose request must then pick up the saved
        // option.
        app.activity.onBackPressed()
        app.waitFor("the search again") { app.nav.currentFragment as? RouteFragment }
        app.waitFor("the accessible request") { route.viewModel.journeyRequestLiveData.value?.takeIf { it.accessible } }
    }

    @Test
    fun aModeSwitchedOffIsLeftOutOfTheNextSearchsJourneys() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        // Collects every ride step of every route journey in a tab.
        val rides = { js: List<JourneyItem> -> js.filterIsInstance<JourneyItem.Result.Route>().flatMap { it.steps }.filterIsInstance<JourneyItem.Result.Route.Step.Line>() }
        // The tram must be present first, or its absence later would prove nothing.
        app.waitFor("a journey by tram") { rides(app.results(route, RouteTabs.Itinerary.TRANSPORT)).takeIf { ls -> ls.any { it.id == "T1" } } }

        route.toolbarBinding!!.options.performClick()
        val settings = app.waitFor("the journey options") { app.nav.currentFragment as? JourneySettingsFragment }
        // The switch's id carries the mode name TRAMWAY.
        clickOption(app, settings, "journey-modes-public-TRAMWAY-switch")
        app.activity.onBackPressed()
        // Requires at least one ride, so an empty result cannot pass as free of the tram.
        app.waitFor("the journeys without the tram") {
            rides(app.results(route, RouteTabs.Itinerary.TRANSPORT)).takeIf { ls -> ls.isNotEmpty() && ls.none { it.id == "T1" } }
        }
    }

    @Test
    fun anOperatorSwitchedOffIsKeptAndLeftOutOfTheNextSearch() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.results(route, RouteTabs.Itinerary.TRANSPORT)
        app.tap(route.toolbarBinding!!.options)
        // the bus, which the network's operator runs, opens its operators; the operator's switch is turned off
        val openOperators = { previous: OperatorModeSettingsFragment? ->
            val settings = app.waitFor("the journey options") { app.nav.currentFragment as? JourneySettingsFragment }
            app.tap(optionRow(app, settings, "journey-modes-public-BUS-switch-value"))
            val operators = app.waitFor("the bus's operators") { (app.nav.currentFragment as? OperatorModeSettingsFragment)?.takeIf { it !== previous } }
            val list = operators.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            app.waitFor("the operator's row") {
                // The first row must belong to the network's operator, with its title matched
                // exactly.
                list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.title).text == "Calbe Mobilités" }
            } to operators
        }
        val (operator, operators) = openOperators(null)
        // The operator starts switched on, and the tap turns it off.
        assertTrue(operator.findViewById<CompoundButton>(R.id.switchValue).isChecked)
        app.tap(operator)

        // kept when the choice is opened again
        app.activity.onBackPressed()
        // Opening again gives a new screen, whose switch shows the kept choice.
        val (again, _) = openOperators(operators)
        assertFalse(again.findViewById<CompoundButton>(R.id.switchValue).isChecked)

        // the next search leaves the operator out: its lines (all of the network's) give no journey
        app.activity.onBackPressed()
        // Back twice: from the operators to the options, then to the route screen.
        app.waitFor("the journey options") { app.nav.currentFragment as? JourneySettingsFragment }
        app.activity.onBackPressed()
        // With the only operator left out, the tab shows the no-journey message instead of
        // results.
        assertEquals("No journey was found for these places and this time.", app.resultError(route, RouteTabs.Itinerary.TRANSPORT))
    }

    @Test
    fun resetPutsTheDefaultOptionsBack() {
        val app = AppDriver().launch()
        val (_, settings) = openSettings(app)
        clickAccessibility(app, settings)
        val preferences = app.get<TripPreferences>()
        app.waitFor("the saved option") { runBlocking { preferences.tripPlanner.first() }?.takeIf { it.wheelchairAccessible } }

        // Clicks the reset item of the activity's menu.
        shadowOf(app.activity).clickMenuItem(R.id.journey_settings_reset)
        val planner = app.waitFor("the default options") { runBlocking { preferences.tripPlanner.first() }?.takeIf { !it.wheelchairAccessible } }
        assertTrue(planner.excludedModes.isEmpty())
        // Equals a TripPlanner built with defaults, so every option, not only accessibility, is
        // back.
        assertEquals(com.calberio.model.core.data.journey.TripPlanner(), planner)
    }
}
