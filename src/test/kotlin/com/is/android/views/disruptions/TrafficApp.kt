/*
 * Test harness shared by the disruption tests. launch resets process state and starts the main
 * activity under Robolectric. Navigation helpers then reach the hub, its pages and its boards, and
 * lookup helpers find fragments and views. All steps synchronise through waitFor, which drains the
 * main looper and polls a lambda until it gives non-null. launch must come first, because activity
 * is lateinit.
 */
package com.`is`.android.views.disruptions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.`is`.android.Contents
import com.`is`.android.views.MainCalbeRio
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the user runs it: the Application with its Koin graph (pointed at the backend
 * stand-in by the test's BackendRule), the main activity and its bottom bar, from which the
 * DISRUPTIONS tab opens the traffic-info hub.
 */
internal class TrafficApp {
    /**
     * The Robolectric application of the running test.
     */
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: MainCalbeRio

    fun launch(): TrafficApp {
        // a background thread's uncaught exception would otherwise end the JVM (Mixpanel's handler)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
        // Contents is the process's one legacy state; each test is a new process of the app
        Contents::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // setup takes the activity through create, start and resume. visible attaches its window,
        // so views get laid out and isShown can be true.
        activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().visible().get()
        // Runs the work posted during startup.
        idle()
        return this
    }

    /** The hub, as the bottom bar's DISRUPTIONS item (bottom_menu.json: its fourth) opens it. */
    fun openHub(): GeneralNetworkTrafficTabFragment {
        val bar = activity.binding.bottomNavigation
        // Setting selectedItemId fires the bar's selection listener as a tap would.
        bar.selectedItemId = bar.menu.getItem(3).itemId
        return waitFor("the traffic-info hub") {
            (activity.navController.currentFragment as? GeneralNetworkTrafficTabFragment)?.takeIf { it.view != null }
        }
    }

    /** The hub's page [index], shown, once its view is up. */
    inline fun <reified T : Fragment> page(hub: GeneralNetworkTrafficTabFragment, index: Int, crossinline which: (T) -> Boolean = { true }): T {
        // Setting the current item makes the pager create that page. Fragments are filtered by
        // type and by which, because the pager also keeps neighbouring pages of the same class.
        hub.pager.currentItem = index
        return waitFor("page $index") { hub.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null && which(it) } }
    }

    /** The board page of [type]. */
    fun board(hub: GeneralNetworkTrafficTabFragment, type: DisruptionsType): DisruptionsBoardsFragment =
        page(hub, (hub.pager.adapter as ModePagerAdapter).tabs.indexOf(
            when (type) {
                // The position comes from the pager's own tab list. The argument check then picks
                // the board of this type, since all board pages share one class.
                DisruptionsType.BOARDS_SUBNETWORKS -> DisruptionTab.BoardsSubnetworks
                DisruptionsType.BOARDS_LINES -> DisruptionTab.BoardsLines
                DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY -> DisruptionTab.BoardsLinesDisruptionsOnly
                DisruptionsType.BOARD -> DisruptionTab.Board
            }
        )) { it.arguments?.getString(DisruptionsBoardsFragment.INTENT_TYPE) == type.toString() }

    /**
     * Resolves from the global Koin context the Application started.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Searches nested fragments too, and returns the first of type T that has a view.
     */
    inline fun <reified T : Fragment> find(): T? = activity.supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Flattens recursively, each fragment before its children.
     */
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Runs every task due now on the main looper, without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first view of type [V] under this one, depth first. */
    inline fun <reified V : View> View.firstOf(): V? = firstOf(V::class.java)

    /**
     * The view is checked before its children, so the outermost match wins.
     */
    fun <V : View> View.firstOf(type: Class<V>): V? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstOf(type) }
        else -> null
    }

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        // A wall-clock deadline, 20 seconds by default.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            // Exceptions thrown by what, such as requireView before a view exists, count as not
            // ready yet.
            runCatching(what).getOrNull()?.let { return it }
            // The sleep gives background threads time to post their results.
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // fail throws, so this line only satisfies the non-null return type.
        error("unreachable")
    }
}
