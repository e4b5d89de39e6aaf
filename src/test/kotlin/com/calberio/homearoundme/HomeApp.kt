package com.calberio.homearoundme

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.instantbase.touch
import com.`is`.android.views.guiding.DeviceLocation
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the user starts it: the Application with its Koin graph (pointed at the backend
 * stand-in by the test's BackendRule), the launcher activity and its HOME tab, the home screen.
 */
internal class HomeApp {
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: FragmentActivity

    /** Faults thrown on background threads (Mixpanel's handler would end the JVM on them). */
    val backgroundFaults = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    fun launch(): HomeApp {
        // Contents and the favourites manager are the process's legacy state (they hold the Koin of their first test): each test is a new process
        for (type in listOf(com.`is`.android.Contents::class.java, com.`is`.android.domain.favorites.FavoritesManager::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // a user who already went through the start flow (consent given, onboarding seen)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false)
            .putLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, 1L).commit()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(cls, intent).setup().visible().get() as FragmentActivity
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("fault on $thread"); e.printStackTrace(); backgroundFaults += e }
        idle()
        return this
    }

    /**
     * The user stands at [position] with location allowed: the device's location services of the
     * guidance tests, as LocationServices hands them to the app.
     */
    fun locatedAt(position: com.calberio.maps.model.LatLng): HomeApp {
        DeviceLocation.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DeviceLocation.moveTo(position.latitude, position.longitude)
        return this
    }

    /** Lets [millis] of the app's own time pass (its delayed steps run), as a user waiting would. */
    fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /** The home screen, as the HOME tab shows it. */
    val home: HomeFragment get() = waitFor("the home screen") { find<HomeFragment>()?.takeIf { it.view != null } }

    inline fun <reified T : Fragment> find(): T? = activity.supportFragmentManager.all().filterIsInstance<T>().firstOrNull()

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    fun tap(view: View) {
        touch(view)
        idle()
    }

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            backgroundFaults.firstOrNull()?.let { throw AssertionError("fault on a background thread", it) }
            idle()
            runCatching(what).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        error("unreachable")
    }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    companion object {
        /** Next to the stop Gare Centrale of the stand-in's network. */
        val GARE_CENTRALE = com.calberio.maps.model.LatLng(46.1530, -1.1450)
    }
}
