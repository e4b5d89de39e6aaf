/*
 * Starts a CoreActivity subclass that listens through NetworkState.Listen and records two streams.
 * networkLiveData gives every online state; networkEvents gives the changes, each delivered once.
 * The test marks the active network as having internet and validated capabilities, then drives the
 * ConnectivityManager callback the listener registered. A loss arrives only after a delay, which
 * the tests wait out with a real sleep before running the main looper, while a regained network
 * arrives on the next idle. Koin is started only when no graph exists and stopped only by the test
 * that started it.
 */
package com.calberio.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import com.calberio.core.koin.coreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A core activity follows the connection the way the app's activities do (BaseActivity shows its
 * offline banner from these values): losing the last network is reported after a second, getting
 * one back at once.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {

    /** Records what the activity is told, like BaseActivity's offline banner. */
    class ListeningActivity : CoreActivity() {
        /**
         * Every value the live data emits, in order, including the first.
         */
        val online = mutableListOf<Boolean>()
        /**
         * Only events not handled yet; getContentIfNotHandled keeps an event from being read
         * twice.
         */
        val events = mutableListOf<Boolean>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Listen is tied to the activity lifecycle, which the second test relies on when
            // stopping the activity removes the callback.
            NetworkState.Listen(this, lifecycle).apply {
                networkLiveData.observe(this@ListeningActivity) { online += it }
                networkEvents.observe(this@ListeningActivity) { event -> event.getContentIfNotHandled()?.let { events += it } }
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var koinStartedHere = false

    @Before
    fun setUp() {
        // The activity injects its preferences; the app's Koin graph is used when it is up.
        if (GlobalContext.getOrNull() == null) {
            // The activity injects its preferences, so without a graph it could not be created.
            startKoin { androidContext(app); modules(coreModule) }
            koinStartedHere = true
        }
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Marks the active network as connected and validated, so the listener starts online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        if (koinStartedHere) stopKoin()
    }

    /**
     * waitMillis is slept in real time, and only afterwards does the main looper run what is
     * queued.
     */
    private fun idle(waitMillis: Long = 0) {
        if (waitMillis > 0) Thread.sleep(waitMillis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `losing the network is reported after a delay, getting it back at once`() {
        val activity = Robolectric.buildActivity(ListeningActivity::class.java).setup().get()
        idle()
        // The first value is the starting state, online, taken from the capabilities set before
        // the activity started.
        assertEquals(listOf(true), activity.online)

        // single() also checks that the listener registered exactly one callback.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!
        // Registration repeats the network the activity already knew, which is not an event.
        callback.onAvailable(network)
        callback.onLost(network)
        // Right after the loss, nothing has been reported yet.
        idle()
        assertEquals(emptyList<Boolean>(), activity.events)
        // 1500 ms is more than the one second delay, so the loss has now been delivered as false.
        idle(waitMillis = 1500)
        assertEquals(listOf(false), activity.events)

        // Getting the network back is reported without waiting.
        callback.onAvailable(network)
        idle()
        assertEquals(listOf(false, true), activity.events)
        // The live data holds every state: the start, the loss and the return.
        assertEquals(listOf(true, false, true), activity.online)
    }

    @Test
    fun `switching from one network to another is not a loss, and stopping ends the listening`() {
        val controller = Robolectric.buildActivity(ListeningActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!
        // Two arrivals followed by one loss leave the activity online, so even after the delay no
        // false event has come.
        callback.onAvailable(network)
        callback.onAvailable(network)
        callback.onLost(network)
        idle(waitMillis = 1500)
        assertFalse(false in activity.events)

        // Stopping moves the lifecycle to where Listen unregisters, so the manager holds no
        // callbacks.
        controller.stop()
        assertEquals(emptySet<Any>(), shadowOf(manager).networkCallbacks)
    }
}
