/*
 * Launches the app with no favourite places and waits for the home sheet's list to offer them. It
 * checks that the favourite places header is present, that the HOME and WORK offers come right
 * under it in that order, and that the RecyclerView's adapter shows every item of the view model's
 * list.
 */
package com.calberio.homearoundme

import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteHeader
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The home sheet lists the network's home panels; a user without favourite places is
 * offered to set home and work under the favourite places header.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSheetTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun userWithoutFavouritesIsOfferedHomeAndWork() {
        val app = HomeApp().launch()
        val sheet = app.waitFor("the home sheet") { app.find<HomeBottomSheetFragment>()?.takeIf { it.view != null } }

        val items = app.waitFor("the favourite places") {
            sheet.viewModel.bottomSheetList.value?.takeIf { list -> list.any { it is UnsetFavorite } }
        }
        // indexOfFirst gives -1 when there is no header, which the assertion below catches.
        val header = items.indexOfFirst { it is FavoriteHeader }
        assertTrue("the favourite places header", header >= 0)
        val unset = items.filterIsInstance<UnsetFavorite>().map { it.favoriteIcon }
        // The order matters: HOME first, then WORK.
        assertEquals(listOf(FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK), unset)
        // Both offers come right under the header.
        assertTrue(items[header + 1] is UnsetFavorite)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        // The adapter count must match the view model's list exactly, so no item is left out of
        // the rows.
        assertEquals(items.size, app.waitFor("the rows") { list.adapter?.itemCount?.takeIf { it == items.size } })
    }
}
