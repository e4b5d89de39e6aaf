/*
 * Shared harness for the Robolectric tests: launch starts an activity from an intent or the
 * launcher entry, finishStartFlow clicks through the first-run screens, and idle and idleUntil run
 * the main looper, the latter while real time passes for background threads. The default uncaught
 * handler that launch installs keeps background failures in a list, and every idle rethrows the
 * first one as an AssertionError on the test thread. The other helpers read the Koin graph, the
 * activity's navigation controller and fragments at any depth, and send taps as touch events
 * through the window.
 */
package com.calberio.instantbase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.`is`.android.R
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as a user starts it: the Application with its Koin graph (pointed at the backend
 * stand-in by the test's BackendRule) and the manifest's launcher activity, or the activity
 * [intent] opens.
 */
internal object AppUnderTest {

    /** Background threads' failures (Mixpanel's own handler would end the JVM on them). */
    private val uncaught = mutableListOf<Throwable>()

    /**
     * The handler is installed before the activity is built, so failures during startup are kept
     * too; the activity class is loaded by reflection from the intent's component, which must
     * therefore be explicit.
     */
    fun launch(intent: Intent? = null): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        // Without an intent the package's launcher intent is used; the !! fails the launch if the
        // manifest declares none.
        val launchIntent = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launchIntent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views are laid out and can receive touches.
        val activity = Robolectric.buildActivity(cls, launchIntent).setup().visible().get() as FragmentActivity
        idle()
        return activity
    }

    /**
     * Goes through a first launch's screens as a user does: accepts the trackers, then starts. The
     * screens come after the start flow's background work (its read of the stored user), so each
     * button is waited for.
     */
    fun FragmentActivity.finishStartFlow() {
        // The order matters: the privacy screen's accept button comes before the onboarding start
        // button, each looked up in the current fragment's view.
        listOf(R.id.privacy_accept, R.id.onboarding_start).forEach { id ->
            var button: View? = null
            // Clock steps of 50 ms let delayed steps and transitions run while waiting; if the
            // button never shows within the default 5 s, check fails with the button's resource
            // entry name.
            check(idleUntil(clockStepMs = 50) { button = navController.currentFragment?.view?.findViewById(id); button != null }) {
                "the start flow shows ${resources.getResourceEntryName(id)}"
            }
            button!!.performClick()
            idle()
        }
    }

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    fun tap(view: View) {
        touch(view)
        idle()
    }

    /**
     * Reads T from the global Koin container, which exists only once launch has started the
     * Application.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * The cast throws for an activity that does not implement NavListener.
     */
    val FragmentActivity.navController: NavController get() = (this as NavListener).navController

    /**
     * What an action needs to navigate from the screen shown in [activity].
     */
    fun FragmentActivity.navigationBundle() = NavigationBundle(
        lifecycleScope, navController, this as BottomSheetFlowListener, this, this, null, null,
        navController.currentFragment
    )

    /**
     * Runs the main looper until [condition] holds, giving background work (network, stores) a
     * few seconds to post its results; with [clockStepMs], the app's clock moves that much each
     * round (its delayed steps and animation frames run), as for a user waiting.
     */
    fun idleUntil(timeoutMs: Long = 5_000, clockStepMs: Long = 0, condition: () -> Boolean): Boolean {
        // The timeout runs on the wall clock, not the looper's clock, because background threads
        // need real time to finish.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // With clockStepMs 0 this moves the clock by nothing, and the idle below only runs
            // tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs))
            idle()
            if (condition()) return true
            // A short real sleep between rounds gives background threads time to post their
            // results.
            Thread.sleep(20)
        }
        // One last run and check after the deadline, so work posted during the final sleep still
        // counts.
        idle()
        return condition()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The list is cleared before throwing so that the same failure is not reported again by
        // the next idle.
        synchronized(uncaught) { uncaught.firstOrNull()?.let { uncaught.clear(); throw AssertionError("uncaught in a background thread", it) } }
    }

    /**
     * Returns the first fragment of type T, searching every child fragment manager depth first.
     */
    inline fun <reified T : Fragment> FragmentActivity.find(): T? = supportFragmentManager.all().filterIsInstance<T>().firstOrNull()

    fun androidx.fragment.app.FragmentManager.all(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}

/**
 * A finger's tap at the middle of [view], through the window as the screen dispatches it (a view lying over it
 * takes the touch, as on a phone). The app helpers' tap() runs it, then their own idle.
 */
internal fun touch(view: View) {
    // Window coordinates, because the events go to the root view, which takes them in window
    // terms.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val time = SystemClock.uptimeMillis()
        // The centre is the window position plus half the size: a 100 by 40 px view at (20, 300)
        // is touched at (70, 320), with a DOWN then an UP each stamped at the time it is sent.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}
