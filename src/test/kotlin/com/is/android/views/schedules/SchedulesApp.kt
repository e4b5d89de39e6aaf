/*
 * Starts the app under Robolectric as a user would and gives the tests their shared tools. launch
 * fixes the backend's clock, clears two process singletons, marks the start flow as done, starts
 * the launcher activity and installs a handler that records background faults; close restores the
 * clock and rethrows such a fault. The navigation helpers chain: openStopOfLine calls openLine,
 * which calls line, which calls openSchedules, each waiting on the screen it reaches. Every wait
 * goes through waitFor, which runs the main looper in short steps, retries the probe on null or
 * exception and fails after a timeout.
 */
package com.`is`.android.views.schedules

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.touch
import com.`is`.android.Contents
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/**
 * The app as the user starts it (Application and Koin graph, launcher activity), with the backend
 * stand-in's clock at 10:00 on a weekday, so that the timetables run and the day's flights remain.
 */
internal class SchedulesApp(private val server: BackendStandIn) {
    /**
     * The Application Robolectric created for this test.
     */
    val app = RuntimeEnvironment.getApplication()
    /**
     * Set by launch; reading it before launch throws.
     */
    lateinit var activity: MainCalbeRio

    /** A fault in a background thread, which the crash reporter would turn into System.exit. */
    @Volatile var backgroundFault: Throwable? = null

    fun launch(): SchedulesApp {
        // A fixed clock: every read sees the same instant until close puts the system clock back.
        server.clock = Clock.fixed(Instant.parse("2025-01-06T09:00:00Z"), ZoneOffset.UTC)
        // process-wide singletons: each test's app (a new process on a device) gets its own, on its own Koin graph
        for (type in listOf(Contents::class.java, FavoritesManager::class.java)) {
            // Each class's static instance field is set to null by reflection, so nothing built in
            // an earlier test in the same JVM is reused.
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // a user who already went through the start flow (consent given, onboarding seen)
        PreferenceManager.getDefaultSharedPreferences(app).edit(commit = true) {
            // edit with commit = true writes synchronously, so the activity started below already
            // reads these flags.
            putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false)
            putLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, 1L)
        }
        // The launcher intent from the manifest decides which activity starts.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup runs the activity up to resume and visible attaches its window, so views get
        // measured and isShown can be true.
        activity = Robolectric.buildActivity(cls, intent).setup().visible().get() as MainCalbeRio
        // The fault is only recorded and printed here; waitFor and close rethrow it on the test
        // thread.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> backgroundFault = e; System.err.println("fault in $thread"); e.printStackTrace() }
        idle()
        return this
    }

    fun close() {
        server.clock = Clock.systemUTC()
        // A recorded fault fails the test even when all its assertions passed.
        backgroundFault?.let { throw AssertionError("a background thread failed", it) }
    }

    /** Opens the LINES bottom tab, the schedules hub. */
    fun openSchedules(): SchedulesTabFragment {
        val bar = activity.binding.bottomNavigation
        // Item 1 of the bottom bar is the lines tab.
        bar.selectedItemId = bar.menu.getItem(1).itemId
        val hub = waitFor("the schedules hub") { activity.navController.currentFragment as? SchedulesTabFragment }
        // with no favourite the hub leaves the Fav tab for the next one on its own
        waitFor("the hub to leave the empty Fav tab") { hub.pager.currentItem.takeIf { it == 1 } }
        return hub
    }

    /** A line of the network, as the LINES tab's list gives it. */
    fun line(id: String): Line {
        val hub = openSchedules()
        // Switches the hub to the Lines tab by its type rather than by a fixed index.
        hub.pager.currentItem = hub.tabs().indexOfFirst { it is ScheduleTab.Lines }
        // Waits until the list shows exactly four line items, then picks the one with the id;
        // first throws if none matches.
        return rows<com.`is`.android.views.schedules.lines.v2.LinesAdapterItem>({ screen<com.`is`.android.views.schedules.lines.v2.LinesFragment>().view?.findViewById(com.`is`.android.R.id.recycle_view_lines) }, 4, "the lines")
            .first { it.line?.id == id }.line!!
    }

    /** Opens the detail of a line by a tap on its row in the LINES tab's list. */
    fun openLine(id: String): com.`is`.android.views.schedules.stops.LineDetailTabFragment {
        // Called for its navigation and its wait on the loaded list; its result is not needed.
        line(id)
        val list = screen<com.`is`.android.views.schedules.lines.v2.LinesFragment>().requireView().findViewById<RecyclerView>(com.`is`.android.R.id.recycle_view_lines)
        // The position is found by scanning the adapter's items for the line's id.
        val position = (0 until list.adapter!!.itemCount).first { (item(list.adapter!!, it) as? com.`is`.android.views.schedules.lines.v2.LinesAdapterItem)?.line?.id == id }
        waitFor("the row of $id") { list.apply { scrollToPosition(position) }.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        // The fragment type comes from the return type.
        return screen()
    }

    /** Opens the departures at a stop of a line by a tap on the stop's row (its [position]) in the line's detail. */
    fun openStopOfLine(id: String, position: Int): com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment {
        openLine(id)
        val stops = screen<com.`is`.android.views.schedules.stops.LineStopPointsDirectionFragment>()
        val list = { stops.view?.findViewById<RecyclerView>(com.`is`.android.R.id.stoplist) }
        // Waits for the stop points before scrolling, since the position needs rows to exist.
        waitFor("the stop points") { (list()?.adapter as? com.`is`.android.views.schedules.stops.LineStopPointsDirectionAdapter)?.data?.takeIf { it.isNotEmpty() } }
        waitFor("the row of the stop") { list()!!.apply { scrollToPosition(position) }.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        return screen()
    }

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    fun tap(view: android.view.View) {
        // touch comes from a library; idle afterwards lets the click's handlers run.
        touch(view)
        idle()
    }

    /**
     * The tabs the pager shows, read from its ModePagerAdapter.
     */
    fun SchedulesTabFragment.tabs(): List<ScheduleTab?> = (pager.adapter as ModePagerAdapter).tabs

    /**
     * Searches nested managers too and keeps only fragments whose view exists, taking the first in
     * manager order.
     */
    inline fun <reified T : Fragment> find(): T? = activity.supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * The class's simple name serves as the wait's description.
     */
    inline fun <reified T : Fragment> screen(): T = waitFor(T::class.java.simpleName) { find<T>() }

    /**
     * Depth first, each fragment before its children: A holding child B gives [A, B].
     */
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Runs the main looper, time going on (the searches wait 300 ms before they ask). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        // The deadline is wall time, 20 s by default.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // A background fault ends the wait at once instead of running to the timeout.
            backgroundFault?.let { throw AssertionError("a background thread failed", it) }
            idle()
            // An exception in the probe counts as not yet, like null.
            runCatching(what).getOrNull()?.let { return it }
            // The pause lets the backend's threads progress between looper runs.
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // Never reached because fail throws; it gives the function an ending of type Nothing.
        error("unreachable")
    }

    /** The rows of a list once it shows [count] of [T]. */
    inline fun <reified T> rows(crossinline list: () -> RecyclerView?, count: Int, description: String): List<T> {
        // The last snapshot of the list, kept for the timeout message.
        var seen: List<Any?> = emptyList()
        try {
            return waitFor(description) {
                val adapter = list()?.adapter ?: return@waitFor null
                seen = (0 until adapter.itemCount).map { item(adapter, it) }
                // Exactly count items must match: more or fewer keeps the wait going.
                seen.mapNotNull { it as? T }.takeIf { it.size == count }
            }
        } catch (e: AssertionError) {
            // The timeout message names what the list held last, by class and type.
            throw AssertionError("${e.message}; the list held ${seen.map { it?.javaClass?.simpleName + (it as? com.`is`.android.views.schedules.base.ScheduleAdapterItem)?.type }}")
        }
    }

    /** The words [view] shows, as the user reads them. */
    fun shownTexts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * Null when the adapter isn't a delegation adapter or the position is past its items.
     */
    fun item(adapter: RecyclerView.Adapter<*>, position: Int): Any? =
        (adapter as? com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter<*>)?.items?.let { (it as List<*>).getOrNull(position) }
}
