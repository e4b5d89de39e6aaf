/*
 * Drives the traffic-info hub's lines' disruptions page through TrafficApp while BackendRule
 * answers. The first test waits for the shared DisruptionViewModel to hold the list, taps one row
 * and reads the detail fragment's title. The second test navigates straight to the detail with an
 * id argument, once with a known id and once with an unknown one. Every step polls with waitFor,
 * since the answers come back on other threads.
 */
package com.`is`.android.views.disruptions

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule

/**
 * The hub's list of the lines' disruptions, current and coming, each opening its detail;
 * a disruption opened by its id (as a notification does) is fetched, and one the network no longer
 * has says so.
 */
@RunWith(RobolectricTestRunner::class)
class DisruptionListAndDetailTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theLinesDisruptionsListOpensADisruptionsDetail() {
        val app = TrafficApp().launch()
        // Index 2 is the third page, after the two boards, matching the tab order
        // TrafficInfoHubTest asserts.
        val list = app.page<DisruptionsFragment>(app.openHub(), 2)
        // Resolved with the activity as its owner, where the test expects the list page to publish
        // the lines' disruptions.
        val shared = app.activity.getViewModel<DisruptionViewModel>()

        // takeIf turns an empty list into null, so waitFor keeps polling until data has arrived
        // and not merely until the LiveData holds a value.
        val disruptions = app.waitFor("the lines' disruptions") { shared.lineDisruptions.value?.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("D:PALAIS", "D:FETE-PORT"), disruptions.map { it.id }.toSet())

        val recycler = with(app) { list.requireView().firstOf<RecyclerView>()!! }
        // The row is located by the disruption's index in the view model's list, so the test does
        // not depend on the order the server returns them in, provided the adapter keeps that
        // order.
        val index = disruptions.indexOfFirst { it.id == "D:PALAIS" }
        // findViewHolderForAdapterPosition gives null until the row is bound and laid out, so the
        // tap waits for it.
        app.waitFor("its row") { recycler.findViewHolderForAdapterPosition(index)?.itemView }.performClick()

        val detail = app.waitFor("the detail") { app.activity.navController.currentFragment as? DisruptionDetailFragment }
        val view = app.waitFor("the disruption shown") {
            // The layout only counts once it is VISIBLE, meaning the detail has bound its
            // disruption.
            detail.view?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("Travaux rue du Palais", view.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aDisruptionOpenedByItsIdIsFetchedOrSaidGone() {
        val app = TrafficApp().launch()

        // The id travels in the arguments bundle, as it would when a detail is opened from outside
        // the list.
        app.activity.navController.navigate(DisruptionDetailFragment.newInstance(), bundleOf(DisruptionDetailFragment.INTENT_DISRUPTION_ID to "D:FETE-PORT"))
        val known = app.waitFor("the detail") { app.activity.navController.currentFragment as? DisruptionDetailFragment }
        val view = app.waitFor("the fetched disruption") {
            known.view?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("Fête du port : tram interrompu", view.findViewById<TextView>(R.id.title).text.toString())

        app.activity.navController.navigate(DisruptionDetailFragment.newInstance(), bundleOf(DisruptionDetailFragment.INTENT_DISRUPTION_ID to "D:GONE"))
        // The `!== known` check waits for a new instance, because the first detail stays current
        // until the navigation commits and would otherwise match the type check.
        val gone = app.waitFor("the other detail") { (app.activity.navController.currentFragment as? DisruptionDetailFragment)?.takeIf { it !== known } }
        app.waitFor("the gone message") { gone.view?.findViewById<View>(R.id.disruption_gone)?.takeIf { it.visibility == View.VISIBLE } }
        // For an unknown id the disruption layout stays GONE, and a toast reports that nothing was
        // found.
        assertEquals(View.GONE, gone.requireView().findViewById<View>(R.id.line_disruption_view).visibility)
        assertEquals(app.app.getString(R.string.disruptions_board_lines_not_found), ShadowToast.getTextOfLatestToast())
    }
}
