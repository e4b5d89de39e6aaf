/*
 * Each test launches the app through SearchApp against BackendRule and checks one rule through the
 * screen's own views. Short text drops the server's places. Text that matches nothing shows only
 * NoResult. A trip asks for the destination first and then the origin, and refuses the same place
 * twice. A map point with no precise address leaves validation off. fromServer and server tell
 * rows with the Server context apart from history rows of the same name.
 */
package com.calberio.search

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import com.calberio.core.util.features.Search
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.maps.model.LatLng
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.geocodeCameraPosition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule

/**
 * The rules the search rests on: the text it asks the server for, what an empty answer shows, the two ends of a trip kept apart, and a map point that is not a precise address.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun shortOrEmptyTextOffersOnlyTheScreensOwnPlaces() {
        val app = SearchApp().launch()
        app.pick()
        val screen = app.screen()
        app.type(screen, "gare")
        // Server rows must first be present, so that their going away next shows the two-letter
        // rule at work.
        app.waitFor("the server's places") { app.places(screen).takeIf { it.isNotEmpty() } }

        // two letters: no server search, the server's places go (places kept on the device may stay)
        app.type(screen, "ga")
        // Only rows with the Server context must go; places kept on the device may stay.
        app.waitFor("the list without the server's places") { app.places(screen).takeIf { it.none(::fromServer) } }
        // The map entry stays with short text.
        assertTrue(SearchItem.SearchMap in app.rows(screen))

        // the field emptied by its clear button
        app.type(screen, "gare")
        app.waitFor("the server's places") { app.places(screen).takeIf { it.isNotEmpty() } }
        // The clear button must empty the field and drop the server's rows as typing would.
        screen.requireView().findViewById<View>(R.id.clearButton).performClick()
        app.waitFor("the list without the server's places") { app.places(screen).takeIf { it.none(::fromServer) } }
        assertEquals("", screen.requireView().findViewById<EditText>(R.id.searchEditText).text.toString())
        // With an empty field, the map entry is the first row.
        assertEquals(SearchItem.SearchMap, app.rows(screen).first())
    }

    @Test
    fun textMatchingNoPlaceShowsNoResult() {
        val app = SearchApp().launch()
        app.pick()
        val screen = app.screen()
        app.type(screen, "zzzz")
        // assertEquals makes NoResult the only row, not just one of them.
        assertEquals(listOf(SearchItem.NoResult), app.waitFor("the answer") { app.rows(screen).takeIf { SearchItem.NoResult in it } })
    }

    @Test
    fun originAndDestinationOfATripMustDiffer() {
        val app = SearchApp().launch()
        // pickBoth asks for the destination first, so the field's hint is the arrival string.
        val trip = app.pickBoth()
        val screen = app.screen()
        val field = screen.requireView().findViewById<EditText>(R.id.searchEditText)
        assertEquals(app.app.getString(R.string.search_places_arrival), field.hint.toString())
        app.type(screen, "gare")
        // server() takes the row with the Server context, so a history row of the same name is
        // never tapped.
        app.tap(screen, app.waitFor("Gare Centrale") { server(app, screen, "Gare Centrale") })

        // the destination is chosen, the origin comes next on the same screen
        app.waitFor("the origin asked for") { field.hint?.toString()?.takeIf { it == app.app.getString(R.string.search_places_departure) } }
        app.type(screen, "gare")
        // Picking Gare Centrale again as origin must be refused.
        app.tap(screen, app.waitFor("Gare Centrale") { server(app, screen, "Gare Centrale") })
        val error = screen.requireView().findViewById<View>(R.id.sameOriginDestinationError)
        // The error shows and the trip's Deferred stays open.
        app.waitFor("the same-place error") { error.takeIf { it.visibility == View.VISIBLE } }
        assertFalse(trip.isCompleted)

        app.type(screen, "universite")
        // A different origin completes the trip: the origin is Université and the destination is
        // Gare Centrale.
        app.tap(screen, app.waitFor("Université") { server(app, screen, "Université") })
        val (origin, destination) = app.result(trip)
        assertEquals("Université", origin.name)
        assertEquals("Gare Centrale", destination.name)
    }

    @Test
    fun pointFarFromAnyAddressCannotBeChosen() {
        val app = SearchApp().launch()
        // Both flags are passed by key, as a caller would pass them, with exact location required.
        app.nav.navigateToFeatureFragment(
            Search.SEARCH_FRAGMENT,
            bundleOf(Search.INTENT_SEARCH_MODE to Search.SearchMode.SEARCH.name, "intent-requires-exact-location" to true, "intent-map-start" to true)
        )
        val screen = app.screen()
        val validate = screen.requireView().findViewById<Button>(R.id.validateButton)
        // out at sea, far from every address of the network
        runBlocking { geocodeCameraPosition(screen.mapViewModel, LatLng(46.10, -1.30)) }
        // waitFor polls until a toast exists, then its text must be the not-precise message.
        assertEquals(app.app.getString(R.string.search_address_not_precise), app.waitFor("the message") { ShadowToast.getTextOfLatestToast() })
        // Without a precise address, validation stays off.
        assertFalse(validate.isEnabled)
    }

    /**
     * Only rows with the Server context count as the server's.
     */
    private fun fromServer(place: SearchItem.Place) = place.context == SearchItem.Place.Context.Server

    /** A place the server found (not the same place from the history). */
    private fun server(app: SearchApp, screen: com.calberio.search.ui.SearchFragment, name: String) =
        app.places(screen).firstOrNull { it.name == name && it.context == SearchItem.Place.Context.Server }
}
