/*
 * Test-side glue for the backend STAND-IN (BackendStandIn): starts it once per JVM and points the
 * app at it through the app's own settings, before anything asks Koin for a Retrofit client.
 * Used by the tests (BackendRule, which also closes each test's screens at its end) and by the README start command (LaunchApp).
 */
package stubs.backend

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import kotlinx.coroutines.job
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File

object Backend {
    /** One server per JVM (per Robolectric sandbox), so the address a test's app stored stays valid. */
    val server: BackendStandIn by lazy {
        BackendStandIn(File(System.getProperty("backend.data") ?: File(System.getProperty("basedir", "."), "stubs/backend/data").path)).start()
    }

    /**
     * Writes the server root into KEY_ADDRESS_IP_CUSTOM_2 (read by Parameters.getOrConfigureAddress
     * and getStoredServerAddress when Koin first builds the V1/V2/V3/User/Oauth base URLs) and the
     * bike-routing host into NornetorApiUrlBuilder (read on every itinerary request).
     */
    fun pointAppAt(context: Context): BackendStandIn {
        val server = server
        onAndroidPlatform()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KEY_ADDRESS_IP_CUSTOM_2", server.url).commit()
        // Parameters keeps the first SharedPreferences it was given; its own setter writes through that one
        appSetting("com.is.android.Parameters") {
            it.getMethod("setAddress", Context::class.java, String::class.java, Boolean::class.javaPrimitiveType).invoke(null, context, server.url, true)
        }
        // the host is a static of NornetorApiUrlBuilder that its constructor sets
        appSetting("fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder") {
            it.getConstructor(String::class.java).newInstance(server.bikeRoutingUrl)
        }
        return server
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") it hands the
     * app's callbacks to the main thread, as the app's screens expect; on the JVM it would call them
     * on OkHttp's threads. Its platform is chosen here as on the device, before the app builds a client.
     */
    private fun onAndroidPlatform() {
        val vm = System.getProperty("java.vm.name")
        // On a device, java.vm.name reads Dalvik for the whole process, on ART too. Here it does
        // so only while retrofit2.Platform is loaded, and the JVM's own name comes back right
        // after.
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    /**
     * The line alerts' manager is a process-wide singleton bound to the Koin graph it was made in (the app's start makes
     * it): each test's app is a new process, with a manager of its own.
     */
    fun forgetAlertingManager() = appSetting("com.is.android.domain.alerting.AlertingManager") {
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The bike navigation engine is a process-wide singleton: a navigation an earlier test left running would meet this test's new Koin graph. */
    fun forgetBikeNavigation() = appSetting("fr.nornetor.core.navigation.NavigationManager") {
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The app's legacy state (Contents) is a process-wide singleton whose Retrofit services are bound to the Koin graph
     * they were made in: each test's app is a new process, with legacy state of its own.
     */
    fun forgetContents() = appSetting("com.is.android.Contents") {
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Reached by name: the class may still be left out of the build (build/excluded.txt), and then nothing uses it. */
    private inline fun appSetting(className: String, set: (Class<*>) -> Unit) {
        val type = try { Class.forName(className) } catch (e: ClassNotFoundException) { return }
        set(type)
    }
}

/**
 * Points the test's app at the stand-in before the test body runs; Koin builds its clients on first use, after this.
 * The server serves the whole JVM: each test starts on the real clock, whatever day an earlier test fixed it on,
 * and with no launch news, whatever an earlier test published; notifications are allowed.
 * The test ends as a user leaves the app: its screens close, so nothing of it runs into the next test's app.
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendStandIn

    /** The test's screens not yet closed, in the order they opened. */
    private val screens = mutableListOf<Activity>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
        override fun onActivityDestroyed(activity: Activity) { screens -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }

    override fun before() {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication())
        server.clock = java.time.Clock.systemUTC()
        server.launchNews = false
        // as a user who allowed notifications: the home asks for them otherwise, and the request's screen would be the next one started
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Backend.forgetAlertingManager()
        Backend.forgetBikeNavigation()
        Backend.forgetContents()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
    }

    /**
     * Before Robolectric ends the application (ISApp.onTerminate stops Koin): what the screens posted (work, local
     * broadcasts) runs, then they close as a user backs out of them, last opened first (finish, pause, stop, destroy),
     * so their view models are cleared, cancel their work and unregister their receivers, and answers that come later
     * find them finishing; the main looper runs until that work has ended (5 s at most).
     */
    override fun after() {
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        val work = screens.flatMap { viewModelOwners(it) }
            .flatMap { owner -> owner.viewModelStore.let { store -> store.keys().mapNotNull { store[it] } } }
            .map { it.viewModelScope.coroutineContext.job }
        screens.reversed().forEach {
            it.finish()
            ReflectionHelpers.getField<ActivityController<*>?>(shadowOf(it), "controller")?.close()
        }
        val end = System.currentTimeMillis() + 5_000
        while (work.any { !it.isCompleted } && System.currentTimeMillis() < end) {
            main.idle()
            Thread.sleep(10)
        }
        main.idle()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
    }

    private fun viewModelOwners(screen: Activity): List<ViewModelStoreOwner> {
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        return listOfNotNull(screen as? ViewModelStoreOwner) +
            (screen as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap { it.withChildren() }
    }
}
