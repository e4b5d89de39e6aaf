/*
 * Drives the app under Robolectric the way a user and the system would: it launches the real
 * launcher activity, walks from a trip search to the guiding screen, and feeds in what the system
 * would send, such as a service binding or a geofence transition. `launch` must run first, because
 * `activity`, `nav` and every screen lookup depend on it. Anything asynchronous is awaited through
 * `waitFor`, which advances the main looper one frame at a time and polls a lambda until it yields
 * a value. It also rethrows the first exception that the handler installed in `init` caught on a
 * background thread, so the shared `uncaught` list is read on every poll.
 */
package com.`is`.android.views.guiding

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.model.stop.Stop
import com.calberio.location.geofence.GeofenceManager
import com.calberio.location.google.geofence.GoogleGeofenceManager
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.ui.RouteFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.guiding.geofencing.GuidingGeofenceBroadcastReceiver
import com.`is`.android.views.guiding.geofencing.GuidingGeofencingHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.geofencing.GuidingService
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.findNavController
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * The app as the user runs it (Application and Koin graph, launcher activity), on a device whose
 * location services are [DeviceLocation], with location allowed. The guidance is opened the way
 * the user opens it: a trip search, a journey of the results, its roadmap, then "start".
 */
internal class GuidingApp {
    /**
     * The Application instance that Robolectric created for the current test; the Koin graph and
     * the permissions are set on it.
     */
    val app = RuntimeEnvironment.getApplication()
    /** What failed on a background thread (Mixpanel's handler would end the JVM without a word). */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    init {
        // The default handler is process-wide, so it catches failures on any thread started after
        // this point; `waitFor` turns the first recorded one into an assertion failure.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
    }
    /**
     * Assigned by `launch`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var activity: FragmentActivity
    /** The launcher activity's lifecycle, as the system drives it (the user leaving the app: pause, stop). */
    lateinit var controller: org.robolectric.android.controller.ActivityController<out Activity>
    /**
     * Evaluated on every access, so it always follows whatever `activity` currently holds.
     */
    val nav: NavController get() = activity.findNavController()

    /**
     * The order matters: the device location is installed and placed at the start point, and the
     * permissions are granted, before the activity is built, so the activity's first checks
     * already see both.
     */
    fun launch(): GuidingApp {
        DeviceLocation.install()
        // A `GoogleGeofenceManager` is bound only when the graph has no `GeofenceManager` yet, so
        // a definition that is already registered stays in place.
        if (GlobalContext.get().getOrNull<GeofenceManager>() == null) {
            loadKoinModules(module { single<GeofenceManager> { GoogleGeofenceManager() } })
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        DeviceLocation.moveTo(RUE_DES_DAMES.latLng.latitude, RUE_DES_DAMES.latLng.longitude)
        // The launcher intent comes from the package manager; the `!!` fails at once if the
        // manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // `setup()` runs create, start, post-create and resume; `visible()` attaches the window so
        // views are measured and laid out.
        controller = Robolectric.buildActivity(cls, intent).setup().visible()
        activity = controller.get() as FragmentActivity
        // Runs the work that the first screen posted, so callers find its fragments in place.
        idle()
        return this
    }

    /** The guiding screen binds to the guidance service while it shows, as the system lets it. */
    fun letTheScreenBindTheService(): GuidingService {
        // The service is created outside any binding, and its binder is registered for this
        // intent; a later `bindService` with a matching intent then receives that binder. For that
        // reason this must run before the guiding screen binds.
        val service = Robolectric.buildService(GuidingService::class.java).create().get()
        val intent = Intent(app, GuidingService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, GuidingService::class.java), service.onBind(intent)
        )
        return service
    }

    /** A trip search, the first journey of [tab], its roadmap, "start": the guiding screen. */
    fun openGuidance(tab: RouteTabs.Itinerary, from: Poi = RUE_DES_DAMES, to: Poi = GARE_CENTRALE): GuidingFragment {
        val request = JourneyRequest(
            from = JourneyRequest.From(from),
            to = JourneyRequest.To(to),
            dateTime = JourneyRequest.RouteDateType.DepartureAt(nextWeekday(8))
        )
        // Opens the route screen with the search already filled in: from, to, and a departure on
        // the next weekday at 8:00.
        nav.navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT, bundleOf(Feature.Route.INTENT_PARAM to request))
        val route = waitFor("the route screen") { nav.currentFragment as? RouteFragment }
        // The tab list is the second element of the view model's pair. `tab` must appear in it,
        // because its index selects the page below.
        val tabs = waitFor("the route tabs") { route.viewModel.displayTab.value?.second }
        val index = tabs.indexOf(tab)
        route.requireView().findViewById<ViewPager2>(com.calberio.route.R.id.viewPager).currentItem = index
        val card = waitFor("the first $tab journey") {
            // `FragmentStateAdapter` tags its page fragments "f" followed by the item id, which by
            // default is the position: page 2 is "f2".
            val list = route.childFragmentManager.findFragmentByTag("f$index")?.view
                ?.findViewById<RecyclerView>(com.calberio.route.R.id.recyclerView)
            @Suppress("UNCHECKED_CAST")
            val items = (list?.adapter as? AsyncListDifferDelegationAdapter<JourneyItem>)?.items.orEmpty()
            // Header and other item kinds are skipped. `takeIf` turns the -1 of "no route yet"
            // into null, so `waitFor` keeps polling.
            val first = items.indexOfFirst { it is JourneyItem.Result.Route }.takeIf { it >= 0 }
            // The view holder stays null until the list has laid out that row; the frames run by
            // `waitFor` drive that layout.
            first?.let { list!!.findViewHolderForAdapterPosition(it)?.itemView }
        }
        card.performClick() // the card's root, resultRoot, takes the click
        // The roadmap only counts as ready once its journey is loaded, since the start button acts
        // on that journey.
        val roadMap = waitFor("the roadmap") { (nav.currentFragment as? RoadMapFragment)?.takeIf { it.viewModel.currentJourney.value != null } }
        roadMap.requireView().findViewById<View>(R.id.go_guiding_roadmap).performClick()
        // the guidance starts once the location settings have answered, on the main looper
        val guiding = waitFor("the guiding screen") { (nav.currentFragment as? GuidingFragment)?.takeIf { it.view != null } }
        // Returns only once the `GuidingManager` from Koin reports guidance running, not merely
        // when the screen shows.
        return waitFor("the guidance started") { guiding.takeIf { get<GuidingManager>().isGuiding } }
    }

    /** The cards of the guiding steps, as the steps pager holds them. */
    fun stepsPager(guiding: GuidingFragment): RecyclerView =
        waitFor("the steps pager") {
            // The pager counts as ready only after its adapter holds at least one card.
            guiding.requireView().findViewById<RecyclerView>(R.id.guidingStepsRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }

    /** Play services telling the app that the device entered (or left) the geofence of [stop]. */
    fun geofence(transition: Int, stop: Stop) {
        // The request id comes from the same helper the app uses, so the receiver can match the
        // geofence to `stop`; the region is centred on the stop's coordinates.
        val geofence = com.google.android.gms.location.Geofence.Builder()
            .setRequestId(GuidingGeofencingHelper.getGeofenceRequestId(stop))
            .setCircularRegion(stop.lat, stop.lon, GuidingGeofencingHelper.GEOFENCE_RADIUS_IN_METERS)
            .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
            .setTransitionTypes(3)
            .build()
        // Each geofence travels as the marshalled bytes of its `Parcel`. `marshall()` copies the
        // bytes out before `recycle()` returns the parcel to the pool.
        val bytes = Parcel.obtain().run {
            (geofence as Parcelable).writeToParcel(this, 0)
            marshall().also { recycle() }
        }
        val intent = Intent(app, GuidingGeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
        // The receiver is called directly on the calling thread instead of through a broadcast;
        // `idle()` then runs the main-looper work it posted.
        GuidingGeofenceBroadcastReceiver().onReceive(app, intent)
        idle()
    }

    /**
     * Resolves from the global Koin context; Koin throws if no definition for `T` is registered.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Runs every main-looper task that is already due, without moving the looper's clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A frame's worth of the main looper's tasks (the lists lay out their rows), one at a time, not past [end]. */
    private fun frame(end: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // A frame ends 16 ms past the looper clock's current time, about one frame at 60 Hz.
        val until = android.os.SystemClock.uptimeMillis() + 16
        while (System.currentTimeMillis() < end) {
            val next = looper.nextScheduledTaskTime.toMillis()
            // A next time of 0 is treated as an empty queue. A task due after the frame's end is
            // left for a later frame.
            if (next == 0L || next > until) break
            looper.runOneTask()
        }
        val now = android.os.SystemClock.uptimeMillis()
        // The clock is moved to the frame's end so that delayed tasks and frame callbacks come
        // due. Worked example: if the queue empties at uptime 1000 ms, `until` is 1016 ms and the
        // clock advances by 16 ms.
        if (now < until) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(until - now))
    }

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads; a cold JVM on a busy
     *  machine takes more than 20 s to plan the first journeys). */
    fun <T> waitFor(description: String, timeoutMs: Long = 60_000, what: () -> T?): T {
        // The deadline is measured in wall-clock time, while `frame` advances the looper's own
        // clock; 60 000 ms of real time can therefore cover many simulated frames.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // A background failure is reported before anything else, even if `what` would now
            // succeed.
            uncaught.firstOrNull()?.let { throw AssertionError("failed on a background thread", it) }
            frame(end)
            // An exception thrown inside `what`, for example `requireView()` before the view
            // exists, counts as "not yet" rather than as a failure.
            runCatching(what).getOrNull()?.let { return it }
            // Leaves real time for the backend's threads to answer between polls.
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // `fail` always throws, but Kotlin types it as returning Unit; `error` gives the function
        // its `Nothing` ending.
        error("unreachable")
    }

    companion object {
        /**
         * The zone `nextWeekday` uses to pick the day and the hour.
         */
        val ZONE: ZoneId = ZoneId.of("Europe/Paris")

        /** Near the tram stop Hôtel de Ville and the bus stop Marché Central of the stand-in's network. */
        val RUE_DES_DAMES = Poi(name = "Rue des Dames", city = "Calbe", latLng = LatLng(46.1605, -1.1505))
        val GARE_CENTRALE = Poi(name = "Gare Centrale", city = "Calbe", latLng = LatLng(46.1531, -1.1452))

        /** A weekday to come, at [hour] o'clock on the network's clock, when every line runs. */
        fun nextWeekday(hour: Int): Date {
            // Starts from tomorrow, so the time is in the future even when today is a weekday
            // already past `hour`.
            var day = ZonedDateTime.now(ZONE).plusDays(1)
            // Worked examples: from a Friday, tomorrow is Saturday, then Sunday, then Monday is
            // kept; from a Saturday, tomorrow is Sunday, then Monday is kept.
            while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
            // The hour is set in `ZONE`, and minutes, seconds and nanoseconds are zeroed before
            // conversion to a `Date`.
            return Date.from(day.withHour(hour).withMinute(0).withSecond(0).withNano(0).toInstant())
        }
    }
}
