/*
 * Drives the around me sheet of the home screen through its view model and checks the lists built
 * from the backend that BackendRule sets up. aroundMe switches the home into AROUND_ME mode and
 * returns only after the sheet's first list has arrived. listAt then asks for a list at a position
 * and polls until a new list object that meets the caller's condition replaces the old one. The
 * tests cover the list itself, a stop's detail, a line badge's departures, category filtering,
 * empty and failed answers, and the rocket hub's park card. Every wait goes through
 * HomeApp.waitFor, so the main looper keeps running while the answers come in on other threads.
 */
package com.calberio.homearoundme

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.`is`.android.Parameters
import stubs.backend.BackendRule

/**
 * Around me lists what is near a position (stops with their lines, bike-sharing stations,
 * free-floating vehicles, car-sharing stations, car parks), from the backend's proximity answer;
 * the rocket hub's category cards open it on their category.
 */
@RunWith(RobolectricTestRunner::class)
class AroundMeTest {

    /**
     * Applied around every test as a JUnit rule, so each test starts with the backend answers it
     * provides.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The order matters: the mode must be AROUND_ME before aroundMeBottomSheetFragment is read
     * with !!. Waiting for the first list gives listAt a non-null "before" list to compare
     * against, so that first list cannot be mistaken for a later answer.
     */
    private fun aroundMe(app: HomeApp): AroundMeBottomSheetViewModel {
        val home = app.home
        home.launchAroundMe()
        // takeIf yields null until the mode matches, which keeps waitFor looping.
        app.waitFor("the around me mode") { home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME } }
        val viewModel = home.aroundMeBottomSheetFragment!!.viewModel
        // the first list, around the network's position, is asked for when the sheet starts: let it land first
        app.waitFor("the first list") { viewModel.aroundMeList.value }
        return viewModel
    }

    /**
     * The old list is captured before the request. A list counts only if it is a different object
     * (!== compares identity, not content) and passes until. An answer equal in content to the old
     * one but newly built is still accepted. A new list that does not yet satisfy until is
     * skipped, and the wait goes on.
     */
    private fun HomeApp.listAt(viewModel: AroundMeBottomSheetViewModel, position: LatLng, until: (List<ListItem>) -> Boolean): List<ListItem> {
        val before = viewModel.aroundMeList.value
        viewModel.setAroundMeListFromPosition(position)
        return waitFor("the around me list") { viewModel.aroundMeList.value?.takeIf { it !== before && until(it) } }
    }

    @Test
    fun listsStopsBikesScootersCarsAndParksNearThePosition() {
        val app = HomeApp().launch()
        // The wait is on a Park, not on any list, so the single() on parks below meets a list that
        // already holds one.
        val list = app.listAt(aroundMe(app), HomeApp.GARE_CENTRALE) { items -> items.any { it is Park } }

        // The categories row sits at index 0. The other tests rely on this when they drop(1).
        assertTrue("the categories row comes first", list.first() is CategoryItem)
        val stop = list.filterIsInstance<StopArea>().first { it.name == "Gare Centrale" }
        assertTrue("the stop shows its lines", stop.lines.isNotEmpty())
        assertEquals("Vélos Gare Centrale", list.filterIsInstance<BikeSharingStation>().first().name)
        assertTrue(list.filterIsInstance<FreeFloatingVehicle>().isNotEmpty())
        assertTrue(list.filterIsInstance<CarSharingStation>().isNotEmpty())
        // single() also fails on zero or several parks, so this checks both the park count and its
        // parsed capacity.
        assertEquals(300, list.filterIsInstance<Park>().single().capacity)
    }

    /** Around me's stop Gare Centrale, tapped in the list: its detail opens. */
    private fun openGareCentrale(app: HomeApp, home: HomeFragment): StopArea {
        // Only a StopArea is needed here. The test opens the stop and does not look at the other
        // places.
        val list = app.listAt(aroundMe(app), HomeApp.GARE_CENTRALE) { items -> items.any { it is StopArea } }
        val stop = list.filterIsInstance<StopArea>().first { it.name == "Gare Centrale" }
        // mode changes closer than MODE_UPDATE_DELAY to the previous one are dropped (a user's tap comes later)
        Thread.sleep(HomeViewModel.MODE_UPDATE_DELAY)
        home.viewModel.listItemClicked(stop)
        return stop
    }

    @Test
    fun tappingAStopOpensItsDetailWithItsLines() {
        val app = HomeApp().launch()
        val home = app.home
        val stop = openGareCentrale(app, home)

        // The detail mode is awaited before the detail fragment is read, because that fragment is
        // reached through !!.
        app.waitFor("the detail mode") { home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME_DETAIL } }
        // Inside waitFor, a null fragment makes !! throw. runCatching swallows the throw, so the
        // wait simply retries. as? StopArea yields null for any other content, which keeps the
        // wait going.
        val detail = app.waitFor("the stop's detail") {
            home.detailBottomSheetFragment!!.viewModel.itemMoreDetail.value?.peekContent() as? StopArea
        }
        // Compared by id only; the detail is a separate object from the list's stop.
        assertEquals(stop.id, detail.id)
        assertTrue("the detail lists the stop's lines", detail.lines.isNotEmpty())
        // the screen shows the stop, and nothing spins once it has come
        val sheet = home.detailBottomSheetFragment!!.binding
        assertEquals("Gare Centrale", sheet.title.text.toString())
        // This is checked after the detail has arrived, when the progress view must have been
        // hidden.
        assertEquals(View.GONE, sheet.progress.visibility)
        // and its lines, one badge a line
        val badges = app.waitFor("the stop's line badges") { sheet.flowLayoutLines.takeIf { it.childCount == detail.lines.size } }
        // Every badge must have a drawable in its lineIcon. With no badges, all() would pass on an
        // empty range; the wait above rules that out.
        assertTrue((0 until badges.childCount).all { badges.getChildAt(it).findViewById<android.widget.ImageView>(R.id.lineIcon).drawable != null })
    }

    @Test
    fun aTapOnAStopsLineBadgeOpensThatLinesDeparturesAtTheStop() {
        val app = HomeApp().launch()
        val home = app.home
        val stop = openGareCentrale(app, home)
        // ?. here and takeIf keep the wait going until both the fragment and its detail content
        // exist.
        val sheet = app.waitFor("the stop's detail") { home.detailBottomSheetFragment?.takeIf { it.viewModel.itemMoreDetail.value != null } }.binding
        // width > 0 means the badges have been laid out, so a tap at a badge's middle lands on it.
        val badges = app.waitFor("the stop's line badges") { sheet.flowLayoutLines.takeIf { it.childCount == stop.lines.size && it.getChildAt(0).width > 0 } }

        // a finger on the second badge
        app.tap(badges.getChildAt(1))

        // as? yields null until NextDeparturesFragment is the navController's current fragment,
        // which keeps the wait going.
        val departures = app.waitFor("the line's departures") {
            (app.activity as com.`is`.android.views.MainCalbeRio).navController.currentFragment as? com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
        }
        // Index 1 matches the second badge tapped above. This assumes the badges follow the order
        // of stop.lines.
        assertEquals(stop.lines[1].id, departures.line?.id)
        // The stop reaches the departures screen as the "stop_area_id" argument.
        assertEquals(stop.id, departures.arguments?.getString("stop_area_id"))
    }

    @Test
    fun categoryKeepsOnlyItsPlaces() {
        val app = HomeApp().launch()
        val viewModel = aroundMe(app)
        // Bikes must be in the list first, so the filter has something to keep.
        app.listAt(viewModel, HomeApp.GARE_CENTRALE) { items -> items.any { it is BikeSharingStation } }

        viewModel.filterListFromCategoryChange(ProximityFilters.Category.BIKE)

        // The absence of StopArea is the sign that the BIKE filter has been applied.
        val filtered = app.waitFor("the bike places") {
            viewModel.aroundMeList.value?.takeIf { items -> items.none { it is StopArea } }
        }
        // drop(1) skips the categories row. Checking isNotEmpty matters because all() on an empty
        // list is true.
        assertTrue(filtered.drop(1).isNotEmpty())
        assertTrue(filtered.drop(1).all { it is BikeSharingStation })
    }

    @Test
    fun nothingAroundLeavesOnlyTheCategories() {
        val app = HomeApp().launch()
        val viewModel = aroundMe(app)
        // A populated list is loaded first. The later size == 1 then means the sea position
        // emptied it, not that nothing had loaded yet.
        app.listAt(viewModel, HomeApp.GARE_CENTRALE) { items -> items.size > 1 }

        // Far out at sea, the backend finds nothing.
        val list = app.listAt(viewModel, LatLng(46.0, -3.0)) { items -> items.size == 1 }

        // single() also proves that the list holds exactly one item.
        assertTrue(list.single() is CategoryItem)
    }

    @Test
    fun withoutLocationTheListIsAroundTheNetworkPosition() {
        // No location permission is granted, so the first list is around the network's position.
        val app = HomeApp().launch()
        // Unlike the other tests, this one does not call aroundMe: the sheet's view model exists
        // right after launch.
        val viewModel = app.home.aroundMeBottomSheetFragment!!.viewModel

        // size > 1 means there are places beyond the categories row.
        val list = app.waitFor("the first list") { viewModel.aroundMeList.value?.takeIf { it.size > 1 } }

        assertTrue(list.filterIsInstance<StopArea>().isNotEmpty())
    }

    @Test
    fun rocketHubParkCardOpensAroundMeOnParks() {
        val app = HomeApp().launch()
        val home = app.home
        app.activity.findViewById<View>(R.id.primaryBottomBarButton).performClick()
        val hub = app.waitFor("the rocket hub") {
            // The card row is read at adapter position 1, so the wait requires more than one item.
            app.find<RocketHubFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }
        // the row of transport cards: bus, bike, then park
        val cards = app.waitFor("the transport cards") { hub.findViewHolderForAdapterPosition(1)?.itemView as? RecyclerView }
        // Scrolling makes the row lay out position 2. Until then, findViewHolderForAdapterPosition
        // returns null for it.
        cards.scrollToPosition(2)
        app.waitFor("the park card") { cards.findViewHolderForAdapterPosition(2)?.itemView }.performClick()

        // Each poll advances the looper clock by 100 ms, so delayed steps run; idle alone runs
        // only tasks that are already due.
        app.waitFor("around me") { app.passTime(100); home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME } }
        // singleOrNull is null when zero or several categories are selected, so exactly one must
        // be selected, and it must be PARK. selectedState == true also treats null as not
        // selected.
        app.waitFor("the park category") { app.passTime(200); home.aroundMeBottomSheetFragment!!.viewModel.aroundMeCategories.items.singleOrNull { it.selectedState == true }?.takeIf { it.category == ProximityFilters.Category.PARK } }
    }

    @Test
    fun failedRequestLeavesOnlyTheCategories() {
        // the app's own server setting, on a port where nothing listens
        Parameters.setAddress(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/", true)
        val app = HomeApp().launch()
        val viewModel = aroundMe(app)

        // isNotEmpty suffices here, because even the failed answer yields a list holding the
        // categories row.
        val list = app.listAt(viewModel, HomeApp.GARE_CENTRALE) { items -> items.isNotEmpty() }

        assertTrue(list.single() is CategoryItem)
    }
}
