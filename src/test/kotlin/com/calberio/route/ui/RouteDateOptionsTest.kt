/*
 * Drives the app under Robolectric against the stubbed backend to check the route screen's layout
 * and its date menu. The single test opens a route and waits for its tabs. It checks that the
 * From, To and date fields are drawn whole and sit above the tabs and pager. It then taps the date
 * field, finds the bottom sheet's three-row list, taps its first row and waits for the view
 * model's request to switch to leaving now. Three small View extensions read texts, full
 * visibility and the top edge in the window.
 */
package com.calberio.route.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDialogFragment
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule
import java.time.Duration

/**
 * A route search's date: the route screen's From, To and date fields show above the results, and the date
 * button opens the bottom sheet menu of date options.
 */
@RunWith(RobolectricTestRunner::class)
class RouteDateOptionsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Collects the text of every TextView under this view, depth first in child order. A view that
     * is neither a TextView nor a group gives an empty list, so a row holding only images yields
     * [].
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Drawn whole within the window, not cut by what holds it. */
    private fun View.wholeOnScreen(): Boolean =
        Rect().let { width > 0 && height > 0 && getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

    /**
     * getLocationInWindow fills the array with [x, y], so index 1 is the top edge in window
     * pixels.
     */
    private fun View.topInWindow(): Int = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun theDateButtonOffersToLeaveNowAndLeavingNowSearchesAgain() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        app.waitFor("the tabs") { route.viewModel.displayTab.value?.second }
        val fields = route.toolbarBinding!!
        // From, To and the date show whole on the screen, above the tabs and the results
        val barBottom = listOf(fields.fromButton, fields.toButton, fields.date).maxOf { field ->
            assertTrue("${field.text} on screen", field.isShown && field.wholeOnScreen())
            // maxOf keeps the lowest bottom edge of the three fields. For example, tops of 100,
            // 100 and 148 with a height of 48 give 196, and both the tabs and the pager must then
            // start at or below 196.
            field.topInWindow() + field.height
        }
        assertTrue(listOf(route.binding.tabLayout, route.binding.viewPager).all { it.isShown && it.topInWindow() >= barBottom })
        assertTrue(fields.fromButton.text.contains(RUE_DES_DAMES.name) && fields.toButton.text.contains(GARE_CENTRALE.name))

        fields.date.performClick()
        val menu = app.waitFor("the date options") {
            // singleOrNull is null while no sheet is open or if two are. takeIf holds out until
            // the list has exactly its three rows laid out, so getChildAt(0) below is the first
            // option.
            app.activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetMenuDialogFragment>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 3 }
        }
        val leaveNow = menu.getChildAt(0)
        assertEquals(listOf(app.app.getString(R.string.leave_now)), leaveNow.texts())
        leaveNow.performClick()
        // the search waits a moment before it asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The as? cast gives null while the request still holds a fixed date, so the wait ends
        // only once its date type is Now.
        app.waitFor("a search leaving now") { route.viewModel.journeyRequestLiveData.value?.dateTime as? JourneyRequest.RouteDateType.Now }
    }
}
