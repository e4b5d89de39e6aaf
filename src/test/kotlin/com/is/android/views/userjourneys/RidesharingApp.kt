/*
 * Gives the tests one handle on the running app. On construction it collects exceptions from
 * background threads, clears the legacy services held by Contents, and restores the server's
 * journeys and ads. signIn must run before any screen that needs a user. open and
 * notificationIntent start screens the way the app does, and waitFor is the polling loop that
 * every lookup goes through. The uncaught list is shared between the handler and waitFor, which
 * rethrows the first exception on its next round.
 */
package com.`is`.android.views.userjourneys

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.infrastructure.fcm.FcmMessage
import com.`is`.android.infrastructure.fcm.FcmMessageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * The app as a ridesharing user runs it: the Application with its Koin graph (pointed at the
 * backend stand-in by the test's BackendRule), the demo account signed in, and the screens opened
 * the way the app opens them (a push's notification, the waiting room's button).
 */
internal class RidesharingApp {
    /**
     * The application that Robolectric created for the current test.
     */
    val app = RuntimeEnvironment.getApplication()
    /** What failed on a background thread (Mixpanel's handler would end the JVM without a word). */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /**
     * Runs once for each new RidesharingApp, so each test starts with the legacy services cleared
     * and the server data restored.
     */
    init {
        // Replaces the process-wide handler, so a background failure ends up in uncaught and fails
        // the next waitFor round.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        dropTheEarlierAppsLegacyServices()
        // the stand-in serves the whole JVM: each test starts from the journeys and ads as the data has them
        Backend.server.restoreUserJourneys()
        // Puts the ads back as the data has them, like the journeys restored above.
        Backend.server.restoreAds()
    }

    /**
     * BackendRule has Retrofit answer on the main thread, as on a device; the legacy services an
     * earlier test's app built are dropped so that they are built again for this one.
     */
    private fun dropTheEarlierAppsLegacyServices() {
        // Each name must match a declared field of Contents exactly; otherwise getDeclaredField
        // throws and every test fails in its constructor.
        listOf("instantService", "instantServicev2", "instantServicev3", "userService").forEach {
            Contents::class.java.getDeclaredField(it).apply { isAccessible = true }.set(Contents.get(), null)
        }
    }

    /** Signs the demo account in and waits until the ridesharing profile the screens read is there. */
    fun signIn(): RidesharingApp {
        // The repository comes from the Koin graph the Application started.
        val users = GlobalContext.get().get<UserRepository>()
        assertTrue(runBlocking { users.login("demo", "calbe-demo", null) } is Result.Success)
        // as the profile does once signed in: the ridesharing profile fetched again, with the token
        assertTrue(runBlocking { GlobalContext.get().get<GetRideSharingUserUseCase>()(refresh = true) } is Result.Success)
        // Polls until legacyUser is non-null, because the screens read that user.
        waitFor("the signed-in ridesharing user") { users.legacyUser }
        return this
    }

    /** The intent of the notification a push of [type] posts, as the FCM listener builds it. */
    fun notificationIntent(type: FcmMessageType, payload: Map<String, String>): Intent {
        // Adds the type key to the payload, so the message carries its own type as the listener's
        // messages do.
        FcmMessage(type, payload + (FcmMessage.TYPE to type.type)).showNotification(app)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls for the last posted notification, and only that notification's intent is returned.
        val notification = waitFor("the notification") { manager.allNotifications.lastOrNull() }
        // Returns the last intent the content PendingIntent saved, the one a tap would start.
        return shadowOf(notification.contentIntent).savedIntents.last()
    }

    /** Starts the activity of [intent] as Android would. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { idle() }

    /**
     * Runs everything queued on the main looper that is due by the current clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The request card of the other user [alias], once the waiting room lists it. */
    fun card(activity: Activity, alias: String, state: (View) -> Boolean = { true }): View = waitFor("the card of $alias") {
        // The list is looked up again on each round, so cards added after loading are found.
        val list = activity.findViewById<ViewGroup>(R.id.list)
        (0 until list.childCount).map(list::getChildAt).firstOrNull {
            // The first card whose name matches the alias and passes state is returned; a card in
            // another state keeps waitFor polling.
            it.findViewById<TextView>(R.id.user_nom).text.toString() == alias && state(it)
        }
    }

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        // The deadline uses wall-clock time; with the defaults, 20 s at roughly 20 ms per round
        // gives about a thousand rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // A background failure ends the wait at once, with the original exception as the
            // cause.
            uncaught.firstOrNull()?.let { throw AssertionError("failed on a background thread", it) }
            idle()
            // runCatching turns an exception from what into "not yet", so lookups may throw while
            // views are still missing.
            runCatching(what).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        // fail throws, so the error that follows is never reached; it only gives the function its
        // Nothing ending.
        fail("timed out waiting for $description")
        error("unreachable")
    }
}
