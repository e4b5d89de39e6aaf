package com.calberio.homearoundme

import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Jobs 1 and 9: the HOME tab shows the map with the search bar and the home sheet, and the
 * network's banner above it until the user dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun homeTabShowsTheSearchBarAndTheHomeSheet() {
        val app = HomeApp().launch()
        val home = app.home

        assertEquals(HomeMode.START, home.viewModel.currentMode)
        assertNotNull("the search bar", home.searchDelegate)
        // The stand-in's network lists home panels, so the sheet is the card list.
        assertNotNull(app.find<HomeBottomSheetFragment>())
    }

    @Test
    fun networkBannerShowsUntilDismissed() {
        val app = HomeApp().launch()
        val home = app.home

        val banner = app.waitFor("the banner") { home.viewModel.banners.value?.singleOrNull() }
        assertEquals("Travaux rue du Palais", banner.title)
        val list = home.requireView().findViewById<RecyclerView>(R.id.homeDisruptionNotificationRecycler)
        assertTrue(app.waitFor("the banner row") { list.adapter?.itemCount?.takeIf { it == 1 } } == 1)

        home.onBannerDismissed(banner)

        assertTrue("a dismissed banner is not shown again",
            app.waitFor("no banner") { home.viewModel.banners.value?.isEmpty()?.takeIf { it } })
    }
}
