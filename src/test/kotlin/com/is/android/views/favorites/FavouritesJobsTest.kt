/*
 * Favourites tests that start the app's launcher activity themselves instead of using TrafficApp.
 * Before each test, the FavoritesManager and Contents singletons are cleared and the activity is
 * started. Tests then work either through the screens (hub, place form, search, popup menus) or
 * straight through FavoritesManager and its LiveData. await observes a repository LiveData until a
 * non-loading Resource arrives, and choose reaches into the window manager to click popup items
 * that sit outside the activity's view tree.
 */
package com.`is`.android.views.favorites

import android.graphics.Rect
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.addFavoritePlaceAsync
import com.`is`.android.domain.favorites.deleteAllFavoritePlaces
import com.`is`.android.domain.favorites.place.datasource.FavoriteDestination
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.ncapdevi.fragnav.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule
import java.time.Duration

/**
 * The favourites hub opened from the menu's target, a place added
 * from the hub's form through the place search and opened again in the form, a place's address
 * changed in the form, places moved and removed from a row's menu; a favourite line's row in the
 * hub's lines tab, removed from its menu; a favourite schedule kept and removed; the device's favourites sent to the account at sign-in
 * (the backend stand-in answers).
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {
    @get:Rule val backend = BackendRule()

    /**
     * The Robolectric application, used for strings, preferences and the launcher intent.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by launch before each test.
     */
    private lateinit var activity: FragmentActivity

    /** The manager is a process-wide singleton: each test's app gets its own, on its own database. */
    @Before
    fun launch() {
        // Setting the static fields to null makes the next getInstance build new objects, so they
        // are reset before the activity starts and creates them.
        for (type in listOf(FavoritesManager::class.java, com.`is`.android.Contents::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // The launcher intent's component names the activity class. It is loaded by name and
        // checked to be a FragmentActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent)
            .setup().visible().get()
        idle()
    }

    /**
     * A getter, so every use after the reset returns the current instance.
     */
    private val manager get() = FavoritesManager.getInstance(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Same polling as TrafficApp.waitFor. The throw after fail only satisfies the return type.
     */
    private fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            runCatching(what).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        throw IllegalStateException()
    }

    /** Observes a repository LiveData (it only works while observed) until it settles. */
    private fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        // Holds the latest emission seen by the observer.
        var last: Resource<T>? = null
        val observer = Observer<Resource<T>> { last = it }
        // observeForever activates the LiveData without a lifecycle owner.
        observeForever(observer)
        try {
            // LOADING values are skipped, and the first SUCCESS or ERROR is returned. waitFor
            // drains the looper, so values posted from other threads are delivered.
            return waitFor("$this to settle") { last?.takeIf { it.status != Status.LOADING } }
        } finally {
            // Removed even on timeout, so the LiveData is not left active into later awaits.
            removeObserver(observer)
        }
    }

    /** The hub, opened as the menu's favourites card opens it. */
    private fun openHub(): FavoriteTabFragment {
        // Navigates by feature key, as the menu card does.
        activity.findNavController().navigateToFeatureFragment(Feature.Favorites.FAVORITE_TAB_FRAGMENT)
        return waitFor("the favourites hub") { (activity.findNavController().currentFragment as? FavoriteTabFragment)?.takeIf { it.view != null } }
    }

    /**
     * The type's simple name labels the wait.
     */
    private inline fun <reified T : Fragment> tab(hub: FavoriteTabFragment): T =
        waitFor(T::class.java.simpleName) { hub.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null } }

    /**
     * Reads only attached children, so rows scrolled off screen are not counted.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.name_fav).text.toString()
    }

    /** A place as the form sends it: an address picked on the map, labelled with its icon's name. */
    private fun place(name: String, lat: Double, lon: Double, icon: FavoritePlace.Icon) = FavoritePlaceRequest().apply {
        // The id joins the type name and the coordinates. For example, 46.1588 and -1.1530 give
        // "ADDRESS|46.1588,-1.153", so places at different spots get different ids.
        id = "${ISPlace.Type.ADDRESS.name}|$lat,$lon"
        type = ISPlace.Type.ADDRESS
        picto = icon
        // The label is the icon's default name, which is why a HOME place later reads as
        // favorite_default_name_home.
        label = app.getString(FavoriteDestination.getDefaultName(icon))
        address = ISAddress().apply { this.name = name; city = "Calbe"; postCode = "17000"; this.lat = lat; this.lon = lon }
    }

    /**
     * Sorted by the stored order, which is what the reorder test compares. data!! expects a
     * successful read.
     */
    private fun labels() = manager.favoritePlaces.await().data!!.sortedBy { it.order }.map { it.label }

    /**
     * Opens a row's menu, then picks an item. The idle calls let the popup show and the click be
     * handled.
     */
    private fun menu(list: RecyclerView, row: Int, item: Int) {
        list.getChildAt(row).findViewById<View>(R.id.menu).performClick()
        idle()
        choose(item)
        idle()
    }

    /** Taps [item] in the shown popup menu (an androidx PopupMenu: its list sits in a window of its own). */
    private fun choose(item: Int) {
        // The suppression covers the unchecked cast to List<View> below.
        @Suppress("UNCHECKED_CAST")
        val global = Class.forName("android.view.WindowManagerGlobal")
        // The private mViews field lists the root view of every window in the process.
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Searched from the newest window, so the popup's list is found before any list in the
        // activity.
        val list = windows.asReversed().firstNotNullOf { listIn(it) }
        // first throws if the menu has no item with that id.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }
        // A fresh view from the adapter stands for the clicked row, and the menu's listener gets
        // the position and id as on a tap.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /**
     * A depth-first search returning the first ListView, or null.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    /**
     * runBlocking waits for the add to finish. The cast throws if the result is an error.
     */
    private fun add(request: FavoritePlaceRequest): IFavoritePlace<*> =
        (runBlocking { manager.addFavoritePlaceAsync(request) } as Result.Success).data

    /**
     * The line fixture shared by the schedule and line tests. favoriteModes names the
     * LINE_STOPAREA type.
     */
    private val t1 = Line().apply {
        id = "T1"; sname = "T1"; lname = "T1 line"; mode = "BUS"
        favoriteModes = listOf(FavoriteType.LINE_STOPAREA.name)
    }

    /** The place search, as the form's address field opens it: [text] typed, the place named [name] tapped. */
    private fun pickInSearch(form: FragmentActivity, text: String, name: String) {
        // Tapping the address field opens the search fragment inside the form.
        form.findViewById<View>(R.id.adresse).performClick()
        val search = waitFor("the place search") { form.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.view != null } }
        // Setting the text starts the search.
        search.requireView().findViewById<EditText>(R.id.searchEditText).setText(text)
        val list = search.requireView().findViewById<RecyclerView>(R.id.searchList)
        // The suppression covers the unchecked cast to the adapter's item type.
        @Suppress("UNCHECKED_CAST")
        val row = waitFor(name) {
            // the search waits a moment before it asks the server
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The result is -1 until the place is listed, and only a bound row is returned, so
            // polling goes on until both are true.
            val position = (list.adapter as AsyncListDifferDelegationAdapter<SearchItem>).items.indexOfFirst { it is SearchItem.Place && it.name == name }
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
        // Picking the row fills the form's address.
        row.performClick()
        // takeIf maps false to null, so the wait lasts until the search fragment has been removed.
        waitFor("the search closed") { form.supportFragmentManager.fragments.none { it is SearchFragment }.takeIf { it } }
    }

    /** The place form, as the hub started it. */
    private fun form(): FragmentActivity {
        // nextStartedActivityForResult takes the recorded intent, so form must be called right
        // after the tap that started it.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Built from the recorded intent, so the form gets whatever place the hub passed.
        return Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, started.intent).setup().visible().get()
    }

    @Test
    fun aPlaceIsAddedFromTheHubThroughThePlaceSearchAndOpenedAgainToBeEdited() {
        // Starts with no favourite places, so the new place is the list's only row.
        val hub = openHub()
        val list = tab<FavoriteDestinationListFragment>(hub).requireView()
        // This tap starts the form for a result.
        list.findViewById<View>(R.id.add_favorite_destination).performClick()
        val adding = form()
        val button = adding.findViewById<Button>(R.id.buttonValid)
        // no address yet: nothing to add
        assertFalse(button.isEnabled)

        // Typing "gare" should list a place named "Gare Centrale".
        pickInSearch(adding, "gare", "Gare Centrale")
        assertEquals("Gare Centrale", adding.findViewById<TextView>(R.id.adresse).text.toString())
        button.performClick()
        // isFinishing turns true once the valid button closes the form.
        waitFor("the form closed") { adding.isFinishing.takeIf { it } }

        val recycler = list.findViewById<RecyclerView>(R.id.container_favorite)
        // Waits for exactly one row, so a half-refreshed list is not read.
        val row = waitFor("the place's row") { recycler.getChildAt(0)?.takeIf { rows(recycler).size == 1 } }
        // The stored place keeps the picked address's name.
        assertEquals(listOf("Gare Centrale"), manager.favoritePlaces.await().data!!.map { it.addressName })

        // its row opens the form on it, to update it
        row.performClick()
        // The form started by the row's tap, carrying that place.
        val editing = form()
        // The form loads the stored place after it starts, so the address field is polled.
        waitFor("the stored address") { editing.findViewById<TextView>(R.id.adresse).text.toString().takeIf { it == "Gare Centrale" } }
        // On an existing place the button offers an update instead of an add.
        assertEquals(app.getString(R.string.favorite_update), editing.findViewById<Button>(R.id.buttonValid).text.toString())
    }

    @Test
    fun aPlacesNewAddressIsKeptWhenItIsEdited() {
        // Stored through the manager before the hub opens, so the hub's first read includes it.
        add(place("12 Rue du Palais", 46.1588, -1.1530, FavoritePlace.Icon.HOME))
        val hub = openHub()
        val recycler = tab<FavoriteDestinationListFragment>(hub).requireView().findViewById<RecyclerView>(R.id.container_favorite)
        // The only row, that of the stored place.
        waitFor("the place's row") { recycler.getChildAt(0) }.performClick()

        val editing = form()
        waitFor("the stored address") { editing.findViewById<TextView>(R.id.adresse).text.toString().takeIf { it == "12 Rue du Palais" } }
        // Typing "voiliers" should list "3 Quai des Voiliers", which replaces the stored address.
        pickInSearch(editing, "voiliers", "3 Quai des Voiliers")
        editing.findViewById<Button>(R.id.buttonValid).performClick()
        waitFor("the form closed") { editing.isFinishing.takeIf { it } }
        // The toast confirms an update, not an add.
        assertEquals(app.getString(R.string.favorite_updated), ShadowToast.getTextOfLatestToast())

        // the hub's row and the stored place read the new address
        waitFor("the row's new address") {
            // Only the start of the subtitle is compared, since more may follow the street.
            recycler.getChildAt(0).findViewById<TextView>(R.id.subtitle_text).text.toString().takeIf { it.startsWith("3 Quai des Voiliers") }
        }
        assertEquals(listOf("3 Quai des Voiliers"), manager.favoritePlaces.await().data!!.map { it.addressName })
    }

    @Test
    fun favouriteScheduleIsKeptThenRemoved() {
        // A stop area for the schedule.
        val port = StopArea().apply { id = "SA:PORT"; name = "Port des Sables"; lat = 46.1652; lon = -1.1755 }
        // single fails unless exactly one schedule is built for this line and stop.
        val schedule = manager.buildFavoriteSchedules(t1, port, null, null, null).await().data!!.single()
        // The add must end in SUCCESS.
        assertEquals(Status.SUCCESS, manager.addFavoriteSchedule(schedule).await().status)

        // Exactly one schedule is stored, and it keeps its stop area.
        val kept = manager.favoriteSchedules.await().data!!.single()
        assertEquals("SA:PORT", kept.stopArea.id)
        // Removal goes by the stored favoriteId.
        assertEquals(Status.SUCCESS, manager.removeFavoriteSchedule(kept.favoriteId).await().status)
        // An empty list after removal shows nothing else was stored.
        assertTrue(manager.favoriteSchedules.await().data!!.isEmpty())
    }

    @Test
    fun placesKeptOnTheDeviceJoinTheAccountAtSignInAndLeaveItWhenRemoved() {
        // Added before sign-in, so it exists only on the device.
        add(place("Home", 46.1591, -1.1520, FavoritePlace.Icon.HOME))
        // The use case is invoked as a function, and sign-in must return Success.
        runBlocking { assertTrue(GlobalContext.get().get<LoginUserUseCase>()("demo", "calbe-demo", null) is Result.Success) }

        // the device already is a subscriber of the alerts, as after its first alert subscription
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app)
        // commit writes synchronously, so the id is stored before the sync reads it.
        prefs.edit().putString("alerting_subscriber_id_pref", "device-subscriber").commit()
        // as the user screen does once signed in
        manager.syncAfterUpdate(true)
        // The flag defaults to false, and the test waits for the sync to set it true.
        waitFor("the sync") { prefs.getBoolean(FavoriteRepository.SYNC_AFTER_UPDATE, false).takeIf { it } }

        // the account holds it: the device's copy is dropped and read back from the server
        runBlocking(Dispatchers.IO) { manager.deleteAllFavoritePlaces() }
        // With the local copy gone, a non-empty read can only come back from the account.
        val places = waitFor("the account's places") { manager.favoritePlaces.await().data?.takeIf { it.isNotEmpty() } }
        // The HOME place reads its default name.
        assertEquals(listOf(app.getString(R.string.favorite_default_name_home)), places.map { it.label })

        // removed while signed in, it goes from the device and from the account
        assertEquals(Status.SUCCESS, manager.removeFavoritePlace(places.single().favoriteId).await().status)
        // The device's store holds no place after removal.
        assertEquals(0, runBlocking { GlobalContext.get().get<FavoriteRepository>().favoritePlacesCount() })
        // A fresh read from the account is empty too.
        waitFor("the account's places read again") { manager.favoritePlaces.await().data?.takeIf { it.isEmpty() } }
    }

    @Test
    fun placesAddedShowInTheHubAndAreMovedAndRemovedFromTheirMenu() {
        // Opened before any place exists, so the placeholder is shown first.
        val hub = openHub()
        val list = tab<FavoriteDestinationListFragment>(hub).requireView()
        // The placeholder is visible while no place is stored.
        waitFor("the empty view") { list.findViewById<View>(R.id.favoritePlaceHolder).takeIf { it.visibility == View.VISIBLE } }

        // Home first, then Work, so Work is the last added.
        add(place("Home", 46.1591, -1.1520, FavoritePlace.Icon.HOME))
        add(place("Work", 46.1470, -1.1690, FavoritePlace.Icon.WORK))
        // a second home is refused as a place that already is a favourite
        val twice = runBlocking { manager.addFavoritePlaceAsync(place("Other home", 46.16, -1.15, FavoritePlace.Icon.HOME)) }
        // The manager refuses the second HOME with an error code of 409.
        assertEquals(409, (twice as Result.Error).code)

        val recycler = list.findViewById<RecyclerView>(R.id.container_favorite)
        // the list follows the stored places, the last added first
        waitFor("the two places") { rows(recycler).takeIf { it.size == 2 } }
        // Labels by stored order, for example [Work, Home].
        val before = labels()
        // The last added, Work, comes first.
        assertEquals(listOf(app.getString(FavoriteDestination.getDefaultName(FavoritePlace.Icon.WORK))), before.take(1))

        // the first row moves down
        menu(recycler, 0, R.id.reorder_down)
        // The move down swaps the two, so [Work, Home] becomes [Home, Work].
        waitFor("the places swapped") { labels().takeIf { it == before.reversed() } }

        // and is removed
        menu(recycler, 1, R.id.remove)
        // Row 1 is now Work, so removing it leaves [Home], which is before[1].
        waitFor("one place left") { labels().takeIf { it == listOf(before[1]) } }
        // The list drops to a single row as well.
        waitFor("one row left") { rows(recycler).takeIf { it.size == 1 } }
    }

    @Test
    fun favouriteLineShowsInTheHubsLinesTabAndIsRemovedFromItsMenu() {
        // Stored through the manager before the hub opens.
        assertEquals(Status.SUCCESS, manager.addFavoriteLine(FavoriteLineRequest<Line>().apply { id = t1.id; data = t1 }).await().status)

        // the hub offers places and lines (line alerts are on)
        val hub = openHub()
        // Exactly two tabs, places then lines.
        assertEquals(listOf(R.string.favorite_trips_tab_destination, R.string.favorite_trips_tab_lines).map { app.getString(it) },
            (0 until hub.pager.adapter!!.count).map { hub.pager.adapter!!.getPageTitle(it).toString() })
        // Page 1 is the lines tab.
        hub.pager.currentItem = 1
        val screen = tab<FavoriteLinesListFragment>(hub).requireView()
        val lines = screen.findViewById<RecyclerView>(R.id.results_list)
        // Waits until the line's row has been laid out.
        val row = waitFor("the line's row") { lines.getChildAt(0) }
        // the row shows the line's icon, its name and its menu side by side
        val name = row.findViewById<TextView>(R.id.stop_name)
        // The row's name shows the line's long name.
        assertEquals("T1 line", name.text.toString())
        // Each view's bounds are converted into row coordinates. A view that is not shown or has
        // no size gives null, and return@waitFor then makes the whole poll retry.
        val (icon, title, more) = waitFor("the row laid out") {
            listOf(R.id.line_icon_view, R.id.stop_name, R.id.menu).map { id ->
                val view = row.findViewById<View>(id)
                Rect(0, 0, view.width, view.height).takeIf { view.isShown && !it.isEmpty }
                    ?.also { (row as ViewGroup).offsetDescendantRectToMyCoords(view, it) } ?: return@waitFor null
            }
        }
        // Left to right, icon, name and menu must not overlap, and the name's vertical centre must
        // fall within the menu's height.
        assertTrue("$icon $title $more", icon.right <= title.left && title.right <= more.left && title.centerY() in more.top..more.bottom)
        // Opens the row's own menu, then picks remove from the popup.
        row.findViewById<View>(R.id.menu).performClick()
        idle()
        choose(R.id.remove)

        // Waits for the stored favourite lines to be empty.
        waitFor("no favourite line left") { manager.favoriteLines.await().data?.takeIf { it.isEmpty() } }
        // The empty view shows once the list has no line.
        waitFor("the empty view") { screen.findViewById<View>(R.id.emptyView).takeIf { it.visibility == View.VISIBLE } }
    }
}
