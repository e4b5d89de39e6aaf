/*
 * Launches the app through HomeApp, with BackendRule as a JUnit rule, and reads the home sheet
 * both from its view model's bottomSheetList and from the rows its RecyclerView binds. Every read
 * goes through waitFor, which idles the main looper until the lambda gives a non-null value, since
 * data arrives on other threads. The first test checks which favourite rows appear and in what
 * order. The second follows a tap on the home card's add through the place form and its search,
 * back to a saved Favorite row on the sheet.
 */
package com.calberio.homearoundme

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteHeader
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The home sheet lists the network's home panels; a user without favourite places is
 * offered to set home and work under the favourite places header, and the home card's "add"
 * saves the place picked as home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSheetTest {

    /**
     * Being a JUnit rule, it is set up before each test launches the app and taken down
     * afterwards.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun userWithoutFavouritesIsOfferedHomeAndWork() {
        val app = HomeApp().launch()
        // The fragment is taken only once its view exists, because requireView is called on it
        // below.
        val sheet = app.waitFor("the home sheet") { app.find<HomeBottomSheetFragment>()?.takeIf { it.view != null } }

        val items = app.waitFor("the favourite places") {
            // Waits for a list that already holds an UnsetFavorite; an earlier value without the
            // favourite slots would fail the checks below.
            sheet.viewModel.bottomSheetList.value?.takeIf { list -> list.any { it is UnsetFavorite } }
        }
        val header = items.indexOfFirst { it is FavoriteHeader }
        assertTrue("the favourite places header", header >= 0)
        // Exactly HOME then WORK, in that order, with no other unset slot.
        val unset = items.filterIsInstance<UnsetFavorite>().map { it.favoriteIcon }
        assertEquals(listOf(FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK), unset)
        // Both offers come right under the header.
        assertTrue(items[header + 1] is UnsetFavorite)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        // The adapter's count catches up with the view model's list later, so it is awaited until
        // equal; a count that never matches times out after 20 s.
        assertEquals(items.size, app.waitFor("the rows") { list.adapter?.itemCount?.takeIf { it == items.size } })
    }

    @Test
    fun theHomeCardsAddSavesThePlacePickedAsHome() {
        val app = HomeApp().launch()
        val sheet = app.waitFor("the home sheet") { app.find<HomeBottomSheetFragment>()?.takeIf { it.view != null } }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        val homeCard = app.waitFor("the home card") {
            // indexOfFirst gives -1 while the slot is missing; findViewHolderForAdapterPosition
            // then gives null and waitFor keeps trying, as it does while the row is not yet bound.
            val index = sheet.viewModel.bottomSheetList.value.orEmpty().indexOfFirst { it is UnsetFavorite && it.favoriteIcon == FavoritePlace.Icon.HOME }
            list.findViewHolderForAdapterPosition(index)?.itemView
        }
        app.tap(homeCard.findViewById(R.id.add))

        // the place form opens for home; the user picks the place in its search and saves it
        val form = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, shadowOf(app.activity).nextStartedActivityForResult.intent).setup().visible().get()
        // Tapping the form's address field opens the place search inside the form's own fragment
        // manager.
        app.tap(form.findViewById(R.id.adresse))
        val search = app.waitFor("the place search") { form.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.view != null } }
        search.requireView().findViewById<EditText>(R.id.searchEditText).setText("gare")
        val results = search.requireView().findViewById<RecyclerView>(R.id.searchList)
        @Suppress("UNCHECKED_CAST")
        val gare = app.waitFor("Gare Centrale") {
            // passTime moves the looper clock 50 ms on each try, so the search's delay elapses
            // over repeated attempts; idle alone runs only tasks already due.
            app.passTime(50) // the search waits a moment before it asks the server
            // The result is found by name among Place items only, so rows of other kinds are
            // skipped.
            val index = (results.adapter as AsyncListDifferDelegationAdapter<SearchItem>).items.indexOfFirst { it is SearchItem.Place && it.name == "Gare Centrale" }
            results.findViewHolderForAdapterPosition(index)?.itemView
        }
        app.tap(gare)
        // takeIf { it } turns false into null, which keeps waitFor looping on a Boolean condition.
        app.waitFor("the search closed") { form.supportFragmentManager.fragments.none { it is SearchFragment }.takeIf { it } }
        app.tap(form.findViewById<Button>(R.id.buttonValid))
        app.waitFor("the form closed") { form.isFinishing.takeIf { it } }

        // back on the sheet, the home card shows the saved place
        val saved = app.waitFor("the saved home card") {
            // After saving, the home slot is a Favorite with the HOME icon rather than an
            // UnsetFavorite.
            val index = sheet.viewModel.bottomSheetList.value.orEmpty().indexOfFirst { it is Favorite && it.favoriteIcon == FavoritePlace.Icon.HOME }
            list.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<TextView>(R.id.itemHomeFavoriteFromDescription)
        }
        // startsWith, with the shown text as the failure message, so any address text after the
        // name still passes.
        assertTrue(saved.text.toString(), saved.text.startsWith("Gare Centrale"))
    }
}
