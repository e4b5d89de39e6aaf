/*
 * Opens around me from the home screen, asks the bottom sheet's view model for the list around
 * Gare Centrale, and finds that stop's row on screen. The row's line badges are counted against
 * the stop's filteredLines. Each badge is then checked for a drawn, sized icon, a shared top and
 * left to right order. Each step waits until the UI holds what it needs, since the lists load and
 * lay out later.
 */
package com.calberio.homearoundme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * On the screen, a stop's row in the around me list shows the stop's lines, one badge a
 * line, side by side under its name.
 */
@RunWith(RobolectricTestRunner::class)
class AroundMeStopLinesTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aStopsRowShowsItsLines() {
        val app = HomeApp().launch()
        val home = app.home
        home.launchAroundMe()
        // The bottom sheet is read only once the home is in around me mode.
        app.waitFor("the around me mode") { home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME } }
        val sheet = home.aroundMeBottomSheetFragment!!
        // the first list, around the network's position, already holds Gare Centrale: the one asked for replaces it
        val first = app.waitFor("the first list") { sheet.viewModel.aroundMeList.value }
        // This starts a new list load, which the identity check below tells apart from the first
        // list.
        sheet.viewModel.setAroundMeListFromPosition(HomeApp.GARE_CENTRALE)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.around_me_recycler_view)

        val stop = app.waitFor("Gare Centrale") {
            // !== compares identity, so the first list is skipped even if its contents are equal.
            sheet.viewModel.aroundMeList.value?.takeIf { it !== first }?.filterIsInstance<StopArea>()?.firstOrNull { it.name == "Gare Centrale" }
        }
        val row = app.waitFor("Gare Centrale's row") {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                app.idle()
                list.findViewHolderForAdapterPosition(position)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Gare Centrale" }
            }
        }
        val lines = row.findViewById<RecyclerView>(R.id.linesRecycler)
        // Badges count as ready when the child views match filteredLines, the lines the row shows,
        // not every line of the stop.
        val badges = app.waitFor("the stop's line badges") {
            (0 until lines.childCount).map { lines.getChildAt(it) }.takeIf { it.isNotEmpty() && it.size == stop.filteredLines.size }
        }

        assertTrue("the stop has lines", stop.lines.isNotEmpty())
        badges.forEach { badge ->
            val icon = badge.findViewById<ImageView>(R.id.lineIcon)
            // A badge counts as drawn only if its icon has an image, is shown and is laid out with
            // a positive size.
            assertTrue("a line badge is drawn", icon.drawable != null && icon.isShown && icon.width > 0 && icon.height > 0)
        }
        // side by side on one row of the stop, under its name
        assertEquals(1, badges.map { it.top }.distinct().size)
        // Each badge starts at or after the right edge of the one before, so none overlap.
        assertTrue(badges.zipWithNext().all { (a, b) -> b.left >= a.right })
        // The lines list itself must be visible and laid out with some height.
        assertTrue(lines.visibility == View.VISIBLE && lines.height > 0)
    }
}
