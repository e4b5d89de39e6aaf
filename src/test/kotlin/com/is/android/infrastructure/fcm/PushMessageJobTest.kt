/*
 * Delivers FCM data messages straight to the manifest's messaging service, built by Robolectric,
 * then inspects the notifications posted through NotificationManager's shadow and the intents
 * their PendingIntents hold. An accepted ride opens WaitingRoomActivity with the journey id, new
 * requests open MainCalbeRio, and a disruption opens the launcher activity with its text. A
 * disruption without title and message posts nothing. Each test launches the app first, so the
 * Application and Koin graph are ready before the service handles a message.
 */
package com.`is`.android.infrastructure.fcm

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.`is`.android.domain.AppUnderTest
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * A push message reaches the app's FCM service and becomes a notification that opens the
 * right screen with the message's data.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so the Application is read afresh on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The FCM service of the manifest, delivering [data] as FCM does. */
    private fun deliver(vararg data: Pair<String, String>) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.calberio.messaging.google.FcmListenerService") as Class<out Service>
        // create() runs the service's onCreate; the cast gives access to onMessageReceived.
        val service = Robolectric.buildService(type).create().get() as FirebaseMessagingService
        // Each pair becomes a string entry of the Bundle, as an FCM data message carries them.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        // Runs what handling the message posted to the main looper, such as posting the
        // notification.
        AppUnderTest.idle()
    }

    /** The activity the last notification opens, with its extras. */
    private fun lastNotificationTarget(): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() is the most recently posted notification and fails the test if none was posted.
        val notification = shadowOf(manager).allNotifications.last()
        // The last saved intent is the activity the PendingIntent opens last, which is on top when
        // it holds several.
        return shadowOf(notification.contentIntent).savedIntents.last()
    }

    @Test
    fun anAcceptedRideRequestOpensTheWaitingRoomWithTheJourney() {
        AppUnderTest.launch()

        deliver("type" to "USERACCEPTED", "userjourneyid" to "UJ-42", "useralias" to "Sam")

        val target = lastNotificationTarget()
        assertEquals(WaitingRoomActivity::class.java.name, target.component!!.className)
        assertEquals("UJ-42", target.getStringExtra("userjourneyid"))
        // The default is false, so a missing flag fails.
        assertTrue(target.getBooleanExtra(FcmMessage.IS_STARTED_BY_NOTIFICATION, false))
    }

    @Test
    fun newRequestsOpenTheMainScreen() {
        AppUnderTest.launch()

        deliver("type" to "NEWREQUESTS")

        // Only the simple class name is compared.
        assertEquals("MainCalbeRio", lastNotificationTarget().component!!.className.substringAfterLast('.'))
    }

    @Test
    fun aDisruptionOpensTheAppWithItsMessage() {
        AppUnderTest.launch()

        deliver("type" to "DISRUPTION", "title" to "Tram T1", "message" to "No trams after 9 pm")

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("Tram T1", shadowOf(notification).contentTitle)
        val target = shadowOf(notification.contentIntent).savedIntent
        // Compared with the launcher's component as the package manager reports it, not a fixed
        // class.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, target.component)
        assertEquals("No trams after 9 pm", target.getStringExtra("message"))
    }

    @Test
    fun anEarlierDisruptionStillOpensWithItsOwnMessage() {
        AppUnderTest.launch()

        deliver("type" to "DISRUPTION", "title" to "Tram T1", "message" to "No trams after 9 pm")
        deliver("type" to "DISRUPTION", "title" to "Bus 2", "message" to "Stop Gare moved")

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() needs exactly one notification titled "Tram T1", so the second disruption has
        // not replaced the first.
        val first = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "Tram T1" }
        assertEquals("No trams after 9 pm", shadowOf(first.contentIntent).savedIntent.getStringExtra("message"))
    }

    @Test
    fun aMessageWithoutTextShowsNothing() {
        AppUnderTest.launch()

        deliver("type" to "DISRUPTION")

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // An empty list means no notification at all, not one posted with empty text.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
