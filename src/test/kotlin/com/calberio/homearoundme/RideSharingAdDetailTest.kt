/*
 * Drives the home screen from launch into the around me mode, sets the around me list from a fixed
 * position, then finds the first ridesharing ad's row, taps it and checks the detail sheet. Every
 * step goes through app.waitFor with a lambda that gives null until its condition holds, so each
 * takeIf turns an unmet condition into another round of waiting. The value the row's lambda ends
 * with is then used as the view to click.
 */
package com.calberio.homearoundme

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.homearoundme.ui.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * A ridesharing ad around the user, tapped in the around me list, opens its detail: where
 * it leaves from and goes to, and the ad's own action.
 */
@RunWith(RobolectricTestRunner::class)
class RideSharingAdDetailTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Collects the text of every TextView under this view, depth first and in child order; views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aRidesharingAdAroundOpensItsDetail() {
        val app = HomeApp().launch()
        val home = app.home
        home.launchAroundMe()
        app.waitFor("the around me mode") { home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME } }
        val sheet = home.aroundMeBottomSheetFragment!!
        // A first list must have arrived before the position is set, so the lookup below works on
        // a list the sheet has already loaded once.
        app.waitFor("the first list") { sheet.viewModel.aroundMeList.value }
        sheet.viewModel.setAroundMeListFromPosition(HomeApp.GARE_CENTRALE)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.around_me_recycler_view)
        val row = app.waitFor("the ridesharing ad's row") {
            // indexOfFirst gives -1 when no ad is in the list, and an index beyond the adapter's
            // item count means its rows are not bound yet; both become null, so the wait goes on.
            val index = sheet.viewModel.aroundMeList.value?.indexOfFirst { it is RideSharingAd }?.takeIf { it >= 0 && it < list.adapter!!.itemCount }
            // Scrolling and then idling lays out the row so its view holder exists; the title
            // check keeps only the row that shows the expected ad, not a recycled or stale one.
            index?.let { list.scrollToPosition(it); app.idle(); list.findViewHolderForAdapterPosition(it)?.itemView }
                ?.takeIf { it.findViewById<TextView>(R.id.title).text.toString() == "Alex" }
        }
        // mode changes closer than MODE_UPDATE_DELAY to the previous one are dropped (a user's tap comes later)
        Thread.sleep(HomeViewModel.MODE_UPDATE_DELAY)

        // performClick calls the row's click listener directly, with no touch dispatch.
        row.performClick()

        app.waitFor("the detail mode") { home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME_DETAIL } }
        app.waitFor("the ad's departure and arrival") {
            // The detail sheet or its view may not exist yet, hence the safe calls; both place
            // names must be among its texts at once.
            home.detailBottomSheetFragment?.view?.texts()?.takeIf { "Parvis de la Gare Centrale" in it && "P+R Les Dunes" in it }
        }
        // The primary action button is looked up in the home's view, not the detail sheet's, and
        // must be VISIBLE before its label is read.
        val action = home.requireView().findViewById<TextView>(R.id.detailPrimaryActionButton)
        app.waitFor("the ad's action") { action.takeIf { it.visibility == View.VISIBLE } }
        // The expected label comes from the string resources, so the check follows the locale of
        // the run.
        assertEquals(app.app.getString(R.string.action_create_ridesharing_trip_to), action.text.toString())
    }
}
