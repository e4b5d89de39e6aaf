/*
 * Runs the app as a user would under Robolectric and lets tests act on its search screen. launch
 * starts the manifest's launcher activity and must come first, because nav, pick and screen all go
 * through activity. pick and pickBoth open the screen the way a caller does and return a Deferred
 * for the answer. The reading helpers, screen, closed, result and tap, all go through waitFor.
 * waitFor moves the main looper's clock 50 ms and sleeps 20 ms of real time on each turn until a
 * value shows up. It ends the test early if a background thread has failed.
 */
package com.calberio.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.features.Search
import com.calberio.model.core.data.place.Poi
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as the user runs it (Application and Koin graph, launcher activity, navigation); the
 * search screen is opened the way its callers open it, through [Search].
 */
internal class SearchApp {
    val app = RuntimeEnvironment.getApplication()
    /** What failed on a background thread (Mixpanel's handler would end the JVM without a word). */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    init {
        // This handler is JVM-wide, so it catches errors from every thread; waitFor rethrows the
        // first one it has caught.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
    }
    lateinit var activity: FragmentActivity
    /**
     * nav is read from activity on each call, so using it before launch throws, because activity
     * is lateinit.
     */
    val nav: NavController get() = activity.findNavController()

    fun launch(): SearchApp {
        // The launcher intent comes from the manifest; the !! fails at once if the package
        // declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup runs create, start and resume, and visible attaches the window so views get
        // measured; idle then runs what those steps posted.
        activity = Robolectric.buildActivity(cls, intent).setup().visible().get() as FragmentActivity
        idle()
        return this
    }

    /** A caller asking for one place, as the home or the route screen does. */
    fun pick(mode: Search.SearchMode = Search.SearchMode.SEARCH, other: Poi? = null): Deferred<Poi> =
        CoroutineScope(Dispatchers.Main).async { Search.getPoi(activity, mode, other) }

    /** A caller asking for both ends of a trip. */
    fun pickBoth(): Deferred<Pair<Poi, Poi>> = CoroutineScope(Dispatchers.Main).async { Search.getFromToPoi(activity, null) }

    /** The search screen shown now. */
    fun screen(): SearchFragment = waitFor("the search screen") { (nav.currentFragment as? SearchFragment)?.takeIf { it.view != null } }

    /**
     * takeIf turns false into null, so waitFor keeps polling until the screen is gone and never
     * returns false.
     */
    fun closed(): Boolean = waitFor("the search screen to close") { (nav.currentFragment !is SearchFragment).takeIf { it } }

    /**
     * getCompleted is read only after isCompleted is true; until then the lambda yields null and
     * polling goes on.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> result(picked: Deferred<T>): T = waitFor("the place picked") { picked.takeIf { it.isCompleted }?.getCompleted() }

    fun type(screen: SearchFragment, text: String) {
        // setText fires the field's text watchers, as typing would.
        screen.requireView().findViewById<EditText>(R.id.searchEditText).setText(text)
    }

    /**
     * The cast assumes the list's adapter is an AsyncListDifferDelegationAdapter; null items
     * become an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun rows(screen: SearchFragment): List<SearchItem> =
        (list(screen).adapter as AsyncListDifferDelegationAdapter<SearchItem>).items.orEmpty()

    fun places(screen: SearchFragment): List<SearchItem.Place> = rows(screen).filterIsInstance<SearchItem.Place>()

    /** Taps the row of [item], once the list shows it. */
    fun tap(screen: SearchFragment, item: SearchItem, viewId: Int? = null) {
        val row = waitFor("the row of $item") {
            // indexOf gives -1 while the item isn't listed, and takeIf turns that into null, so
            // waitFor tries again.
            val position = rows(screen).indexOf(item).takeIf { it >= 0 }
            // The view holder stays null until the row has been laid out, which needs more looper
            // turns.
            position?.let { list(screen).findViewHolderForAdapterPosition(it)?.itemView }
        }
        (viewId?.let { row.findViewById<View>(it) } ?: row).performClick()
        idle()
    }

    private fun list(screen: SearchFragment) = screen.requireView().findViewById<RecyclerView>(R.id.searchList)

    /** Lets the main looper's clock run (the search waits before it asks the server, frames lay out the list). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the app until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // A background failure fails the test at once, with that failure as the cause.
            uncaught.firstOrNull()?.let { throw AssertionError("failed on a background thread", it) }
            idle()
            // An exception thrown by what counts as "not yet", the same as null.
            runCatching(what).getOrNull()?.let { return it }
            // Real time passes here so the backend's own threads can answer between looper turns.
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // fail always throws; this line only gives the function its return type.
        error("unreachable")
    }
}
