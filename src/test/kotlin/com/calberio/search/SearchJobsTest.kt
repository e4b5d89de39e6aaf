/*
 * Each test launches the app through SearchApp against the BackendRule stub, asks for a place,
 * types, waits for the server's rows and taps one. State carries over between two openings of the
 * screen in the same test. A place picked in the first round shows up in the second among the
 * recent places. A recent place made a favourite moves under the favourites header. The map test
 * opens the screen by hand and receives its answer through Search.searchListener.
 */
package com.calberio.search

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.calberio.core.util.features.Search
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.geocodeCameraPosition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import stubs.backend.BackendRule

/**
 * A place searched by text, kept in the history and the favourites, goes back to
 * the screen that asked for it; a point picked on the map is geocoded and goes back the same way.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun placeFoundByTextGoesBackToTheCallerAndIntoTheHistory() {
        val app = SearchApp().launch()
        val picked = app.pick()
        val screen = app.screen()
        app.type(screen, "gare")
        // Rows arrive asynchronously, so this waits for the server's row; it is kept so its id and
        // latLng can be compared later.
        val gare = app.waitFor("Gare Centrale among the results") { app.places(screen).firstOrNull { it.name == "Gare Centrale" } }
        app.tap(screen, gare)

        // Waits until the caller's Deferred completes with the tapped place.
        val poi = app.result(picked)
        assertEquals("Gare Centrale", poi.name)
        assertEquals(gare.latLng, poi.latLng)
        // The screen must have closed before the next pick opens a new one.
        app.closed()

        // the next search offers it under the recent places
        app.pick()
        // This second pick's answer is never awaited; it only opens a fresh screen.
        val again = app.screen()
        val recent = app.waitFor("Gare Centrale among the recent places") {
            // The history row is matched by the first row's id and the Recent context, not by name
            // alone.
            app.places(again).firstOrNull { it.id == gare.id && it.context == SearchItem.Place.Context.Recent }
        }
        val header = SearchItem.Header("RecentSearch", R.string.lines_title_recent_line)
        // The header must come before the recent row; if either is missing, indexOf gives -1 and
        // the range check fails.
        assertTrue(app.rows(again).indexOf(header) in 0 until app.rows(again).indexOf(recent))
    }

    @Test
    fun recentPlaceAddedToTheFavouritesIsOfferedAsAFavourite() {
        val app = SearchApp().launch()
        app.pick()
        var screen = app.screen()
        app.type(screen, "universite")
        // This first pick puts Université into the history.
        app.tap(screen, app.waitFor("Université among the results") { app.places(screen).firstOrNull { it.name == "Université" } })
        app.closed()

        app.pick()
        screen = app.screen()
        val recent = app.waitFor("Université among the recent places") {
            app.places(screen).firstOrNull { it.name == "Université" && it.context == SearchItem.Place.Context.Recent }
        }
        // Tapping the row's more view opens the popup menu that ShadowPopupMenu then returns.
        app.tap(screen, recent, R.id.more)
        // Runs the menu item as if it had been chosen.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.add_favorite_destination, 0)

        val favourite = app.waitFor("Université among the favourites") {
            app.places(screen).firstOrNull { it.name == "Université" && it.context is SearchItem.Place.Context.Favorite }
        }
        val rows = app.rows(screen)
        // The row just above the favourite is the favourites header.
        assertEquals(SearchItem.Header("FavoriteHeader", R.string.favorites), rows[rows.indexOf(favourite) - 1])
        // a favourite is not offered again among the recent places
        assertTrue(app.places(screen).none { it.id == favourite.id && it.context == SearchItem.Place.Context.Recent })
    }

    @Test
    fun pointPickedOnTheMapIsGeocodedAndGoesBackToTheCaller() {
        val app = SearchApp().launch()
        var picked: Pair<Poi?, Poi?>? = null
        // A screen opened by navigation, not by pick, answers through this listener; picked holds
        // origin and destination.
        Search.searchListener = Search.SearchInterface { origin, destination -> picked = origin to destination }
        // a caller that needs an address the server knows opens the screen with its own argument
        app.nav.navigateToFeatureFragment(
            Search.SEARCH_FRAGMENT,
            bundleOf(Search.INTENT_SEARCH_MODE to Search.SearchMode.SEARCH.name, "intent-requires-exact-location" to true)
        )
        // The screen is opened by navigation with exact location required, so its answer comes
        // through searchListener.
        val screen = app.screen()
        // The SearchMap row opens the map.
        app.tap(screen, SearchItem.SearchMap)
        val view = screen.requireView()
        app.waitFor("the map") { view.findViewById<View>(R.id.mapContainer).takeIf { it.visibility == View.VISIBLE } }

        // the camera stops next to 12 Rue du Palais
        runBlocking { geocodeCameraPosition(screen.mapViewModel, LatLng(46.1589, -1.1531)) }
        // The address is written only after the geocode answers.
        val address = app.waitFor("the address under the pin") {
            view.findViewById<TextView>(R.id.geoLocalizedText).text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("12 Rue du Palais, 17000, Calbe", address)
        // The button is polled until enabled; it does not start enabled.
        val validate = app.waitFor("the validate button") { view.findViewById<Button>(R.id.validateButton).takeIf { it.isEnabled } }
        validate.performClick()

        // first is the origin; the !! fails if the screen reported none.
        val origin = app.waitFor("the place picked") { picked }.first!!
        assertEquals("12 Rue du Palais", origin.name)
        assertEquals("Calbe", origin.city)
        // The place carries the coordinates the geocode answered (46.1588, -1.1530), not the
        // camera's (46.1589, -1.1531).
        assertEquals(LatLng(46.1588, -1.1530), origin.latLng)
        app.closed()
    }
}
