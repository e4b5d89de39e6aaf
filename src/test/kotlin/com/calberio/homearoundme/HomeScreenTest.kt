/*
 * Launches the app and checks the home tab: the mode, the search bar and the card sheet after
 * launch, the sheet's position and cards before and after a switch to another tab and back, and
 * the network banner until it is dismissed. Time is moved forward with passTime where animations
 * or delayed steps must finish, and every wait for views or view model values goes through
 * HomeApp.waitFor.
 */
package com.calberio.homearoundme

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.`is`.android.views.MainCalbeRio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The HOME tab shows the map with the search bar and the home sheet, and the
 * network's banner above it until the user dismisses it; the home sheet starts at its anchor, also
 * when the user comes back to the HOME tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun homeTabShowsTheSearchBarAndTheHomeSheet() {
        val app = HomeApp().launch()
        val home = app.home

        // START is the mode right after launch, before any user action.
        assertEquals(HomeMode.START, home.viewModel.currentMode)
        assertNotNull("the search bar", home.searchDelegate)
        // The stand-in's network lists home panels, so the sheet is the card list.
        assertNotNull(app.find<HomeBottomSheetFragment>())
    }

    @Test
    fun homeSheetShowsItsCardsAtTheStartAndBackOnTheHomeTab() {
        val app = HomeApp().launch()
        val home = app.home
        // The sheet must be HALF_EXPANDED, with its top in the upper half of the coordinator and
        // at least one card shown. For example, with a coordinator 1000 px high, the top must be
        // below 501.
        fun sheetShowsCards(home: com.calberio.homearoundme.ui.home.HomeFragment) {
            val sheet = home.binding.homeBottomSheet
            assertEquals(STATE_HALF_EXPANDED, BottomSheetBehavior.from(sheet).state)
            assertTrue("the sheet's top is on the screen", sheet.top < home.binding.coordinator.height / 2 + 1)
            assertTrue(app.waitFor("the cards") { sheet.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).childCount.takeIf { it > 0 } } > 0)
        }
        // around me's list fills (hidden behind the home sheet) and its rows' animations run
        val places = home.binding.root.findViewById<RecyclerView>(R.id.around_me_recycler_view)
        // The 100 ms of looper time on each poll let the rows' animations run. More than 10 items
        // means around me's list has filled.
        app.waitFor("around me's places") { app.passTime(100); places.adapter?.itemCount?.takeIf { it > 10 } }
        sheetShowsCards(home)

        val bar = (app.activity as MainCalbeRio).binding.bottomNavigation
        // The second tab is selected and then the first again. The passTime calls let each switch
        // finish.
        bar.selectedItemId = bar.menu.getItem(1).itemId
        app.passTime(1000)
        bar.selectedItemId = bar.menu.getItem(0).itemId
        app.passTime(2000)

        // The home fragment is fetched again, since it may be a different instance after the tab
        // switch.
        sheetShowsCards(app.home)
    }

    @Test
    fun networkBannerShowsUntilDismissed() {
        val app = HomeApp().launch()
        val home = app.home

        // singleOrNull waits for exactly one banner; with none or several, the wait goes on.
        val banner = app.waitFor("the banner") { home.viewModel.banners.value?.singleOrNull() }
        assertEquals("Travaux rue du Palais", banner.title)
        val list = home.requireView().findViewById<RecyclerView>(R.id.homeDisruptionNotificationRecycler)
        assertTrue(app.waitFor("the banner row") { list.adapter?.itemCount?.takeIf { it == 1 } } == 1)

        home.onBannerDismissed(banner)

        // isEmpty()?.takeIf { it } yields true only for an empty list and null otherwise, so the
        // wait lasts until the banner is gone.
        assertTrue("a dismissed banner is not shown again",
            app.waitFor("no banner") { home.viewModel.banners.value?.isEmpty()?.takeIf { it } })
    }
}
