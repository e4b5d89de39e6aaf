/*
 * Tests the other-modes screen that the menu's car sharing entry opens, against the data
 * `BackendRule` serves. Each test launches the home app or opens the menu, selects a tab by index
 * or by title, and waits for that tab's list fragment to fill its `RecyclerView`. A tap on a row
 * is expected to start a map or details activity. The test reads that activity's intent and builds
 * the activity with Robolectric to check its title or shown fields. One test recreates the
 * activity and then points the app helper at the new instance.
 */
package com.`is`.android.views.othermodes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.tap
import com.calberio.menu.menu.MenuFragment
import com.calberio.homearoundme.HomeApp
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.menu.menu.domain.getTarget
import com.calberio.model.menu.MenuIdentifier
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.map.MapBikes
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.StandDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendRule

/**
 * The other modes (opened as the menu's car sharing entry opens them) list the network's
 * bike-sharing stations, a station opens on its map; the network's airport adds its parks; a car
 * park and a park and ride open on their details.
 */
@RunWith(RobolectricTestRunner::class)
class OtherModesTest {

    @get:Rule
    val backend = BackendRule()

    /** The other modes, as the menu's car sharing entry opens them. */
    private fun HomeApp.otherModes(): MainCalbeRio {
        // The cast fails if the launched activity is not `MainCalbeRio`.
        val activity = activity as MainCalbeRio
        // The target is resolved the way the menu resolves it, using the configuration version
        // from resources and the `MenuItemHandler` bound in Koin.
        val target = MenuIdentifier.CAR_SHARING.getTarget(activity, activity.resources.getInteger(R.integer.menu_configuration_version), koin<MenuItemHandler>(), null)
        // `fragmentNavigation!!` fails if the car sharing target is not a fragment destination.
        activity.navController.navigate(target.fragmentNavigation!!.fragment, target.fragmentNavigation!!.bundle)
        return activity
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, where the first row shows under the map
    fun bikeStationOpensOnItsMap() {
        val app = HomeApp().launch()
        val activity = app.otherModes()

        // The list counts as ready once its adapter holds at least one station.
        val stations = app.waitFor("the bike stations") {
            app.find<BikeSharingStationListFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // a finger on the row (the list's pull-to-refresh is on: it lets the touch through to the row)
        app.tap(app.waitFor("the first station") { stations.findViewHolderForAdapterPosition(0)?.itemView })

        // `nextStartedActivity` removes the recorded intent from the queue; if nothing was started
        // it is null and the next line fails.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MapBikes::class.java.name, intent.component!!.className)
        val map = Robolectric.buildActivity(MapBikes::class.java, intent).setup().get()
        // Either of the two stations may be the first row, so the test accepts both titles.
        assertTrue(map.title.toString(), map.title.toString() in setOf("Vélos Gare Centrale", "Vélos Marché Central"))
    }

    @Test
    fun aRotationListsTheBikeStationsAgain() {
        val app = HomeApp().launch()
        val activity = app.otherModes()
        // A lambda rather than a value, so it looks the fragment up again after the recreation.
        val stations = { app.find<BikeSharingStationListFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        app.waitFor("the bike stations", what = stations)

        // a rotation: the framework makes the screen and its pages again
        activity.recreate()
        app.idle()
        // After `recreate()`, the shadow's private `controller` field holds the controller of the
        // new instance; `app.activity` is pointed at it.
        app.activity = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").get() as MainCalbeRio
        app.waitFor("the bike stations again", what = stations)
    }

    @Test
    fun networkWithAnAirportHasItsParksTab() {
        val app = HomeApp().launch()
        val activity = app.otherModes()

        // the network's other modes end with its airport's parks
        app.waitFor("the tabs") { activity.binding.tabLayout.getTabAt(5) }.select()

        app.waitFor("the airport's two parks") {
            // Passes only when exactly 2 parks are listed.
            app.find<AirParksListFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 2 }
        }
    }

    @Test
    fun carSharingTabListsTheNetworksStation() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.CAR_SHARING)

        val tabs = activity.binding.tabLayout
        // `single` fails if no tab, or more than one tab, carries the car sharing title.
        val car = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(R.string.mode_carsharing) }
        car.select()

        lateinit var row: android.view.View
        // `idleUntil` reports success as a boolean. The row is captured through the `lateinit`
        // var, and the lambda returns false while the first row is not yet laid out.
        assertTrue("the car sharing station's row", MenuApp.idleUntil {
            val stations = activity.find<CarSharingStationListFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            row = stations?.findViewHolderForAdapterPosition(0)?.itemView ?: return@idleUntil false
            true
        })
        assertEquals("Autopartage Hôtel de Ville", row.findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun carParkAndParkAndRideOpenOnTheirDetails() {
        val app = HomeApp().launch()
        val activity = app.activity as MainCalbeRio
        // Opens the menu through the bottom navigation, the way the user does.
        app.tap(activity.binding.bottomNavigation.findViewById(R.id.navigation_menu))
        app.waitFor("the menu") { app.find<MenuFragment>()?.takeIf { it.viewModel.list.value?.isNotEmpty() == true } }.tap(MenuIdentifier.CAR_SHARING)

        val tabs = activity.binding.tabLayout
        // Each entry pairs a tab title, a lookup for that tab's list fragment, and the name,
        // capacity and description the details screen should show.
        for ((tab, list, place) in listOf(
            Triple(R.string.mode_park, { app.find<ParksListFragment>() }, listOf("Parking de la Gare", "300", "spaces")),
            Triple(R.string.parkandride, { app.find<ParkAndRideListFragment>() }, listOf("P+R Les Dunes", "150", "spaces")),
        )) {
            app.tap(app.waitFor("the tab") { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == activity.getString(tab) } }.view)
            // the pages slide a moment; the screen's next frame finds them there
            app.passTime(1_000)
            // Drawing the decor view into a bitmap of its own size runs a real draw pass;
            // `createBitmap` throws if the window has not been laid out to a nonzero size.
            activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
            val rows = app.waitFor("the places") {
                list()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            }
            app.tap(app.waitFor("the first place") { rows.findViewHolderForAdapterPosition(0)?.itemView })

            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(StandDetailsActivity::class.java.name, intent.component!!.className)
            val details = Robolectric.buildActivity(StandDetailsActivity::class.java, intent).setup().visible().get()
            val shown = listOf(R.id.text_stand_name, R.id.text_capacity, R.id.text_capacity_description)
                .map { details.findViewById<TextView>(it).takeIf(View::isShown)?.text.toString() }
            assertEquals(place, shown)
            // The details screen is closed before the next tab is tried.
            details.finish()
        }
    }
}
