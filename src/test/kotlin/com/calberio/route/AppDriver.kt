/*
 * Drives the whole app under Robolectric for the route tests. launch resets the legacy Contents
 * singleton, sets a phone-sized screen and starts the launcher activity named by the package
 * manager. It also installs a handler that records crashes on other threads. Nearly every other
 * helper rests on waitFor, which idles the main looper, rethrows a recorded crash and polls until
 * a lambda gives a non-null value. The helpers open screens by navigation or clicks and read their
 * views. launch must come first, because activity is lateinit and nav reads it.
 */
package com.calberio.route

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.touch
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.ui.RouteFragment
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.findNavController
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * The app as the user runs it: the Application (Koin graph up), the launcher activity, its
 * navigation; the route screen is opened the way the app opens it (by name, with the request).
 */
internal class AppDriver {
    val app = RuntimeEnvironment.getApplication()
    /**
     * Set by launch; touching activity or nav before launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    /**
     * Holds the first uncaught exception from any thread; later ones are dropped so the first
     * cause is kept.
     */
    private var crash: Throwable? = null
    /**
     * Looked up anew on every read, from the activity launch set.
     */
    val nav: NavController get() = activity.findNavController()

    fun launch(): AppDriver {
        // each test is a new start of the app: the legacy singleton holds the last start's Koin clients and database
        com.`is`.android.Contents::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // a phone's screen: on Robolectric's default one (320x470dp) the route screen's search bar leaves the results a few pixels
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        // The launcher intent names the activity class, so the test starts whichever activity the
        // manifest marks as launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup drives the activity to resumed; the cast fails unless it is a FragmentActivity,
        // which findNavController needs.
        activity = Robolectric.buildActivity(cls, intent).setup().visible().get() as FragmentActivity
        // a background thread's crash would otherwise reach Mixpanel's handler, which exits the JVM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = crash ?: e }
        // Runs what the launch queued on the main looper, so the first screen is in place when
        // launch returns.
        idle()
        return this
    }

    /**
     * Resolves T from the Koin graph the app started; it throws if there is no definition for T.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Runs only the tasks due now on the main looper's clock; delayed tasks wait for passTime.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        // A wall-clock deadline, since the backend's threads run in real time and not on the
        // looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            // A recorded crash fails at once, with its cause attached, instead of waiting out the
            // timeout.
            crash?.let { throw AssertionError("a background thread failed while waiting for $description", it) }
            // An exception from what counts as not ready, like a null, so lookups on views still
            // being built are simply retried.
            runCatching(what).getOrNull()?.let { return it }
            // A short real pause lets the backend threads move on between polls.
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // Never reached, because fail always throws; it ends the function without a value of T.
        throw IllegalStateException()
    }

    /**
     * date defaults to 08:00 on the next weekday, and null asks for a departure now. Example:
     * called on a Friday, the default is the coming Monday at 08:00 in ZONE.
     */
    fun openRoute(from: Poi, to: Poi, date: Date? = nextWeekday(8)): RouteFragment {
        val request = JourneyRequest(
            from = JourneyRequest.From(from),
            to = JourneyRequest.To(to),
            dateTime = date?.let { JourneyRequest.RouteDateType.DepartureAt(it) } ?: JourneyRequest.RouteDateType.Now
        )
        // Navigates by the feature's name with the request in the bundle, the same way the app
        // opens the route screen.
        nav.navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT, bundleOf(Feature.Route.INTENT_PARAM to request))
        return waitFor("the route screen") { nav.currentFragment as? RouteFragment }
    }

    /** The journeys of one results tab, once that tab has loaded them. */
    fun results(route: RouteFragment, tab: RouteTabs.Itinerary): List<JourneyItem> {
        // The second element of displayTab is the list of tabs shown, and a tab can only be
        // selected once that list is known.
        val tabs = waitFor("the route tabs") { route.viewModel.displayTab.value?.second }
        // If tab is not shown, index is -1, so the page lookup below never matches and waitFor
        // times out.
        val index = tabs.indexOf(tab)
        // Selecting the page makes the pager create its fragment, tagged f followed by the page
        // position, e.g. f1 for the second tab.
        route.binding.viewPager.currentItem = index
        return waitFor("the $tab results") {
            val page = route.childFragmentManager.findFragmentByTag("f$index")
            page?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let {
                @Suppress("UNCHECKED_CAST")
                (it as AsyncListDifferDelegationAdapter<JourneyItem>).items?.takeIf { items -> items.isNotEmpty() }
            }
        }
    }

    /** The roadmap of the first journey of [tab] that is [which], opened by a tap on its card. */
    fun openRoadMap(route: RouteFragment, tab: RouteTabs.Itinerary, which: (JourneyItem.Result.Route) -> Boolean = { true }): RoadMapFragment {
        // first(which) throws NoSuchElementException outside any waitFor when no route matches, so
        // the test fails at once.
        val first = results(route, tab).filterIsInstance<JourneyItem.Result.Route>().first(which)
        // The current page's list, found by the same f-plus-position tag that results uses.
        val list = route.childFragmentManager.findFragmentByTag("f${route.binding.viewPager.currentItem}")!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val index = (list.adapter as AsyncListDifferDelegationAdapter<*>).items.indexOf(first)
        // Scrolls so the card gets a view holder; a card off screen has none.
        list.scrollToPosition(index)
        // Clicks the card itself, which is what opens the roadmap.
        waitFor("the first journey card") { list.findViewHolderForAdapterPosition(index)?.itemView }.performClick()
        // The roadmap counts as open only once its journey is set, so callers can read it at once.
        return waitFor("the roadmap") { (nav.currentFragment as? RoadMapFragment)?.takeIf { it.viewModel.currentJourney.value != null } }
    }

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    fun tap(view: android.view.View) {
        // touch sends the events through the window; idle then runs what the tap posted.
        touch(view)
        idle()
    }

    /** Lets [ms] pass on the main looper's clock (what the app delays runs). */
    fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Taps the row of the bottom sheet menu that shows [label]. */
    fun tapMenu(label: String) {
        val row = waitFor("the menu row $label") {
            // The menu is found by its fragment tag in the activity's own fragment manager.
            val menu = activity.supportFragmentManager.findFragmentByTag("BottomSheetMenuDialogFragment")
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            (0 until (menu?.childCount ?: 0)).map { menu!!.getChildAt(it) }
                .first { row -> ArrayList<android.view.View>().also { row.findViewsWithText(it, label, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        }
        // Clicks the row directly, not by a touch through the window.
        row.performClick()
    }

    /** Runs the service the app started, as Android would, with the intent the app sent it, to its end. */
    fun <S : android.app.Service> runService(service: Class<S>) {
        // Takes the next service start the app queued, and asserts it names the expected class
        // before building it.
        val intent = shadowOf(app).nextStartedService
        org.junit.Assert.assertEquals(service.name, intent.component?.className)
        // startCommand with flags 0 and start id 1 hands the queued intent to the service, as a
        // start would.
        val running = Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
        // the service saves off the main thread and stops itself once saved, before the user goes on
        waitFor("the service done") { shadowOf(running).isStoppedBySelf.takeIf { it } }
    }

    /** Picks [name] in the place search the app shows: types it, then taps its row. */
    fun pickPlace(name: String) {
        val search = waitFor("the place search") { (nav.currentFragment as? SearchFragment)?.view }
        // Setting the text starts the search, as typing would.
        search.findViewById<android.widget.EditText>(R.id.searchEditText).setText(name)
        val list = search.findViewById<RecyclerView>(R.id.searchList)
        tap(waitFor("the place $name") {
            // Each poll moves the clock 50 ms, so delayed work that the typing scheduled gets its
            // turn.
            passTime(50)
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as AsyncListDifferDelegationAdapter<SearchItem>).items
            // A missing place gives index -1, whose view holder is null, so polling goes on.
            list.findViewHolderForAdapterPosition(items.indexOfFirst { it is SearchItem.Place && it.name == name })?.itemView
        })
    }

    /** The error a results tab shows, once it shows one. */
    fun resultError(route: RouteFragment, tab: RouteTabs.Itinerary): String {
        val tabs = waitFor("the route tabs") { route.viewModel.displayTab.value?.second }
        val index = tabs.indexOf(tab)
        // Selects the page the same way as results, so the tab's fragment gets created.
        route.binding.viewPager.currentItem = index
        return waitFor("the $tab error") {
            val page: Fragment? = route.childFragmentManager.findFragmentByTag("f$index")
            // Only a visible error view with text counts, so an empty or hidden one keeps the wait
            // going.
            page?.view?.findViewById<android.widget.TextView>(R.id.errorTextView)
                ?.takeIf { it.visibility == android.view.View.VISIBLE && it.text.isNotEmpty() }?.text?.toString()
        }
    }

    companion object {
        /**
         * The network's zone, in which nextWeekday and the tests build their times.
         */
        val ZONE: ZoneId = ZoneId.of("Europe/Paris")

        /** Near the tram stop Hôtel de Ville and the bus stop Marché Central. */
        val RUE_DES_DAMES = Poi(name = "Rue des Dames", city = "Calbe", latLng = LatLng(46.1605, -1.1505))
        val GARE_CENTRALE = Poi(name = "Gare Centrale", city = "Calbe", latLng = LatLng(46.1531, -1.1452))
        val UNIVERSITE = Poi(name = "Université", city = "Calbe", latLng = LatLng(46.1470, -1.1550))

        /** A weekday to come, at [hour] o'clock on the network's clock, when every line runs. */
        fun nextWeekday(hour: Int): Date {
            // Starts from tomorrow, so the result always lies in the future.
            var day = ZonedDateTime.now(ZONE).plusDays(1)
            // Skips the weekend. Example: from a Friday, tomorrow is Saturday, so the loop moves
            // on to Monday.
            while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
            // Set exactly on the hour, then turned into an instant through the zone.
            return Date.from(day.withHour(hour).withMinute(0).withSecond(0).withNano(0).toInstant())
        }
    }
}
