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

/**
 * The app as a user starts it: the Application with its Koin graph (pointed at the backend
 * stand-in by the test's BackendRule) and the manifest's launcher activity, or the activity
 * [intent] opens.
 */
internal object AppUnderTest {

    /** Background threads' failures (Mixpanel's own handler would end the JVM on them). */
    private val uncaught = mutableListOf<Throwable>()

    fun launch(intent: Intent? = null): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        val launchIntent = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launchIntent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launchIntent).setup().visible().get() as FragmentActivity
        idle()
        return activity
    }

    /** Goes through a first launch's screens as a user does: accepts the trackers, then starts. */
    fun FragmentActivity.finishStartFlow() {
        listOf(R.id.privacy_accept, R.id.onboarding_start).forEach {
            navController.currentFragment!!.requireView().findViewById<View>(it).performClick()
            idle()
        }
    }

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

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
     * few seconds to post its results.
     */
    fun idleUntil(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        synchronized(uncaught) { uncaught.firstOrNull()?.let { uncaught.clear(); throw AssertionError("uncaught in a background thread", it) } }
    }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? = supportFragmentManager.all().filterIsInstance<T>().firstOrNull()

    fun androidx.fragment.app.FragmentManager.all(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}
