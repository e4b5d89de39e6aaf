/*
 * Drives the roadmap screen through its options menu, its map's previous and next buttons and the
 * dialogs it opens. openFirstRoadMap opens the first transit result's card from the current
 * results page, so each test knows which journey the roadmap shows. The favourite tests check the
 * journey repository and the view model's flag after each menu click. The reload tests open routes
 * leaving now, an hour ago, or just before a minute turns, and look for the prompt's dialog. The
 * GPX tests write a bike track straight to a file, or show a transit journey's track in a dialog
 * to copy and save.
 */
package com.calberio.route.ui

import android.content.ClipboardManager
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.AppDriver
import com.calberio.route.AppDriver.Companion.GARE_CENTRALE
import com.calberio.route.AppDriver.Companion.RUE_DES_DAMES
import com.calberio.route.data.journey.model.JourneyItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.guiding.gpx.GpxExporterDialogFragment
import com.`is`.android.views.roadmapv2.RoadMapFragment
import fr.nornetor.core.NornetorSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.io.File
import java.util.Date

/**
 * The roadmap of the journey picked in the results, saved as a favourite and removed again
 * (its timeline is RoadMapTimelineTest's), asking to search it again once its departure has
 * passed; a bike journey's GPX track from its menu.
 */
@RunWith(RobolectricTestRunner::class)
class RoadMapTest {
    @get:Rule val backend = BackendRule()

    private fun openFirstRoadMap(app: AppDriver): Pair<RoadMapFragment, JourneyItem.Result.Route> {
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE)
        val first = app.results(route, RouteTabs.Itinerary.TRANSPORT).filterIsInstance<JourneyItem.Result.Route>().first()
        // The shown results page is found by the tag f followed by the pager's current item index.
        val page = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!
        val list = page.requireView().findViewById<RecyclerView>(com.calberio.route.R.id.recyclerView)
        // The card's position is looked up in the page adapter's items rather than taken as 0,
        // since the list can hold items that are not route results.
        val index = (list.adapter as AsyncListDifferDelegationAdapter<*>).items.indexOf(first)
        list.scrollToPosition(index)
        // The holder exists only once the scroll has been laid out, so it is waited for.
        val card = app.waitFor("the first journey card") { list.findViewHolderForAdapterPosition(index)?.itemView }
        card.performClick() // the card's root is the binding's resultRoot
        val roadMap = app.waitFor("the roadmap") { app.nav.currentFragment as? RoadMapFragment }
        return roadMap to first
    }

    @Test
    fun theStarSavesTheJourneyAsFavouriteAndTakesItBack() {
        val app = AppDriver().launch()
        val (roadMap, picked) = openFirstRoadMap(app)
        // The menu is clicked only once the view model holds the journey, so the favourite saved
        // is this journey.
        app.waitFor("the journey") { roadMap.viewModel.currentJourney.value }
        val repository = app.get<JourneyRepository>()

        shadowOf(app.activity).clickMenuItem(R.id.roadmap_menu_favorite)
        // Each poll runs the suspend call with runBlocking; singleOrNull keeps the wait going
        // until exactly one favourite is stored.
        val favourite = app.waitFor("the favourite") { runBlocking { repository.getFavoriteJourneys() }.singleOrNull() }
        // The stored favourite's journey holds the picked result's id.
        assertTrue(favourite.journey.contains(picked.id))
        assertTrue(roadMap.viewModel.isFavorite.value == true)
        // getLatestDialog can be null, hence the safe call; any dialog left open is closed before
        // the menu is clicked again.
        ShadowDialog.getLatestDialog()?.dismiss()

        // A second click on the same item removes the favourite.
        shadowOf(app.activity).clickMenuItem(R.id.roadmap_menu_favorite)
        app.waitFor("the favourite removed") { runBlocking { repository.getFavoriteJourneys() }.takeIf { it.isEmpty() } }
        assertTrue(roadMap.viewModel.isFavorite.value == false)
        // The favourite is also gone when looked up by its own uuid, not only from the list.
        assertNull(runBlocking { repository.getFavoriteJourney(favourite.uuid) })
    }

    @Test
    fun theNextJourneyIsNotTheFavouriteOfTheFirst() {
        val app = AppDriver().launch()
        val (roadMap, _) = openFirstRoadMap(app)
        app.waitFor("the journey") { roadMap.viewModel.currentJourney.value }
        val repository = app.get<JourneyRepository>()
        shadowOf(app.activity).clickMenuItem(R.id.roadmap_menu_favorite)
        app.waitFor("the favourite") { runBlocking { repository.getFavoriteJourneys() }.singleOrNull() }
        ShadowDialog.getLatestDialog()?.dismiss()

        // The previous and next buttons belong to the map child fragment's view, so they are
        // looked up there.
        val map = roadMap.childFragmentManager.findFragmentById(R.id.map_fragment_container)!!.requireView()
        app.tap(app.waitFor("the next journey button") { map.findViewById<View>(R.id.map_next).takeIf { it.isShown } })
        // Moving to the next journey clears the flag and going back sets it again, so the flag
        // follows the journey shown, not the screen.
        assertTrue(roadMap.viewModel.isFavorite.value == false)
        app.tap(map.findViewById(R.id.map_previous))
        assertTrue(roadMap.viewModel.isFavorite.value == true)
    }

    /** The prompt to search the journey again, while it shows. */
    private fun reloadPrompt(app: AppDriver) = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        dialog.isShowing && ArrayList<View>().also {
            // A dialog counts only while it shows and only if its window contains the trip-reload
            // text, so other dialogs never match.
            dialog.window!!.decorView.findViewsWithText(it, app.app.getString(R.string.trip_reload_alert), View.FIND_VIEWS_WITH_TEXT)
        }.isNotEmpty()
    }

    @Test
    fun onlyAJourneyWhoseDepartureHasPassedAsksToBeSearchedAgain() {
        val app = AppDriver().launch()
        // A null date searches for a departure now, so no prompt is expected.
        app.openRoadMap(app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, date = null), RouteTabs.Itinerary.BIKE)
        assertNull("a journey leaving now", reloadPrompt(app))

        // A departure 3,600,000 ms, one hour, before now must bring up the prompt.
        app.openRoadMap(app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, Date(System.currentTimeMillis() - 3_600_000)), RouteTabs.Itinerary.BIKE)
        app.waitFor("the prompt for a journey that left an hour ago") { reloadPrompt(app) }
    }

    @Test
    fun aJourneyLeavingNowOpenedOnceTheMinuteHasTurnedIsNotAsked() {
        val app = AppDriver().launch()
        val route = app.openRoute(RUE_DES_DAMES, GARE_CENTRALE, date = null)
        // it starts at the second of its search: the user opens it just after the clock's minute turns from that one
        val start = app.results(route, RouteTabs.Itinerary.BIKE).filterIsInstance<JourneyItem.Result.Route>().first().departureDatetime
        // Milliseconds divided by 60,000 give whole minutes since the epoch; for a departure at
        // 119,500 ms (minute 1), a clock at 120,100 ms (minute 2) ends the wait 600 ms later. The
        // 61-second timeout covers a full minute.
        app.waitFor("the next minute", timeoutMs = 61_000) { true.takeIf { System.currentTimeMillis() / 60_000 > start.time / 60_000 } }
        // Opened after its departure minute has passed, a journey searched for now must still not
        // ask to be searched again.
        app.openRoadMap(route, RouteTabs.Itinerary.BIKE)
        assertNull("a journey leaving now, opened at once", reloadPrompt(app))
    }

    @Test
    fun theGpxItemOfABikeJourneyWritesItsTrack() {
        NornetorSdk.setup(RuntimeEnvironment.getApplication(), "stand-in")
        val app = AppDriver().launch()
        val roadMap = app.openRoadMap(app.openRoute(RUE_DES_DAMES, GARE_CENTRALE), RouteTabs.Itinerary.BIKE)
        val journey = roadMap.viewModel.currentJourney.value!!
        // The file sits in the app's external files directory, named from the journey's from and
        // to display names plus _bike; an old copy is deleted so the read below sees only this
        // export.
        val file = File(app.app.getExternalFilesDir(null), "GPX_${journey.from?.displayName}_${journey.to?.displayName}_bike.gpx")
        file.delete()

        // the item shows once the bike itinerary is loaded
        app.waitFor("the GPX item") { shadowOf(app.activity).optionsMenu?.findItem(R.id.roadmap_menu_gpx_export) }
        // For a bike journey the click writes the file with no dialog, so the file is read right
        // after it.
        shadowOf(app.activity).clickMenuItem(R.id.roadmap_menu_gpx_export)
        // More than one trkpt element means a track of several points was written.
        assertTrue(Regex("<trkpt ").findAll(file.readText()).count() > 1)
    }

    @Test
    fun theGpxItemOfAJourneyShowsItsTrackToCopyAndToSave() {
        val app = AppDriver().launch()
        val roadMap = app.openRoadMap(app.openRoute(RUE_DES_DAMES, GARE_CENTRALE), RouteTabs.Itinerary.TRANSPORT)
        val journey = roadMap.viewModel.currentJourney.value!!
        // Without the _bike suffix this is the name the Save button below is expected to write for
        // a transit journey.
        val file = File(app.app.getExternalFilesDir(null), "GPX_${journey.from?.displayName}_${journey.to?.displayName}.gpx")
        file.delete()

        app.waitFor("the GPX item") { shadowOf(app.activity).optionsMenu?.findItem(R.id.roadmap_menu_gpx_export) }
        shadowOf(app.activity).clickMenuItem(R.id.roadmap_menu_gpx_export)
        // The dialog fragment is found by a tag equal to its class's simple name, and is waited
        // for until it is laid out with a height above zero.
        val dialog = app.waitFor("the GPX exporter") {
            roadMap.childFragmentManager.findFragmentByTag(GpxExporterDialogFragment::class.java.simpleName)?.view?.takeIf { it.height > 0 }
        }
        val track = dialog.findViewById<TextView>(R.id.gpxText)
        assertTrue(track.text.contains("<trkpt "))
        // getGlobalVisibleRect is true only when part of the track is visible on the screen.
        assertTrue("the track is on the screen", track.getGlobalVisibleRect(Rect()))
        val copy = dialog.findViewById<Button>(R.id.gpxCopyBT)
        val save = dialog.findViewById<Button>(R.id.gpxSaveBT)
        assertEquals("Copy" to "Save", copy.text.toString() to save.text.toString())

        copy.performClick()
        val clipboard = app.app.getSystemService(ClipboardManager::class.java)
        // Copy puts the whole track text in the clipboard's first item.
        assertEquals(track.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        save.performClick()
        // Save writes exactly the shown text to the file.
        assertEquals(track.text.toString(), file.readText())
    }
}
