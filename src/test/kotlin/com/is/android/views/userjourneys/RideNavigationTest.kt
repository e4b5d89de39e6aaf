package com.`is`.android.views.userjourneys

import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import com.`is`.android.views.userjourneys.navigation.UserNavigation
import com.`is`.android.views.userjourneys.navigation.UserNavigationFragment
import com.`is`.android.views.userjourneys.navigation.UserNavigationPagerAdapter
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.time.Duration
import java.util.TimeZone

/**
 * Once a request is accepted and the departure is near, the waiting room starts the ride:
 * the position sharing (TrackingService) and the live map of the ride, which shows the other users
 * of the ride; the positions reach the server, the driver confirms a pickup from the other user's
 * page (or its timer does), a new request's push during the ride pops up for an answer, and the
 * service's end of the ride closes the map.
 */
@RunWith(RobolectricTestRunner::class)
class RideNavigationTest {

    @get:Rule
    val backend = BackendRule()

    private val deviceZone = TimeZone.getDefault()

    /** The device is in the network's time zone, the one the server gives departures in. */
    @Before
    fun inTheNetworksZone() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))

    @After
    fun backToTheDevicesZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun theWaitingRoomStartsTheRideAndItsLiveMapShowsThePassenger() {
        val app = RidesharingApp().signIn()
        val room = app.open(
            WaitingRoomActivity::class.java,
            Intent(app.app, WaitingRoomActivity::class.java).putExtra(WaitingRoomActivity.INTENT_UJID, "UJ:ALEX:1")
        )
        val start = app.waitFor("the start button") { room.findViewById<View>(R.id.fab).takeIf { it.visibility == View.VISIBLE } }
        start.performClick()

        val service = shadowOf(app.app).nextStartedService
        assertEquals(TrackingService::class.java.name, service.component!!.className)
        assertEquals("UJ:ALEX:1", service.getStringExtra(TrackingService.INTENT_ID_JOURNEY))
        val navigation = shadowOf(room).nextStartedActivity
        assertEquals(MapNavigationActivity::class.java.name, navigation.component!!.className)

        val map = app.open(MapNavigationActivity::class.java, navigation)
        assertEquals(map.getString(R.string.map_navigation_title), map.findViewById<Toolbar>(R.id.toolbar).title)
        val pager = map.findViewById<ViewPager>(R.id.otherUsersPager)
        val users = app.waitFor("the ride's other users") { (pager.adapter as UserNavigationPagerAdapter).takeIf { it.count > 0 } }
        val aliases = (0 until users.count).map { users.getDataItem(it).user.alias }
        assertTrue(aliases.toString(), "Thomas" in aliases)
    }

    @Test
    fun aRotatedLiveMapShowsTheOtherUsersPageAgain() {
        val app = RidesharingApp().signIn()
        val controller = Robolectric.buildActivity(MapNavigationActivity::class.java, navigationIntent(app)).setup().visible()
        val thomas = {
            controller.get().supportFragmentManager.fragments.filterIsInstance<UserNavigationFragment>().firstOrNull {
                (it.userNavigation as? UserNavigation)?.user?.alias == "Thomas" &&
                    it.view?.findViewById<View>(R.id.user_navigation_view)?.visibility == View.VISIBLE
            }
        }
        app.waitFor("Thomas's page", what = thomas)

        // a rotation: the framework makes the screen and its pages again
        controller.recreate()
        app.waitFor("Thomas's page again", what = thomas)
    }

    @Test
    fun aSharedPositionReachesTheServer() {
        val app = RidesharingApp().signIn()
        val location = Location("gps").apply { latitude = 46.1590; longitude = -1.1490; time = System.currentTimeMillis() }

        TrackingService.updateRide(location, TrackingService.POSITION, "UJ:ALEX:1")

        val position = app.waitFor("the position on the server") {
            Contents.get().instantService.getUserJourneys(42, "UJ:ALEX:1").execute().body()!!
                .userjourneys.single().position?.takeIf { it.latitude == 46.1590 }
        }
        assertEquals(-1.1490, position.longitude, 1e-9)
    }

    @Test
    fun theEndOfTheRideClosesTheMap() {
        val app = RidesharingApp().signIn()
        val map = app.open(MapNavigationActivity::class.java, navigationIntent(app))

        map.sendBroadcast(Intent(TrackingService.STOP_GUIDANCE).setPackage(map.packageName))
        app.idle()

        assertTrue(map.isFinishing)
    }

    @Test
    fun theDriverConfirmsThePassengersPickupFromTheirPage() {
        val app = RidesharingApp().signIn()
        pickupButton(app, "Thomas").performClick()
        // answered before the dialog's 30 s ring runs out (idling would run the ring's frames past it)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue("Thomas" in dialog.findViewById<TextView>(R.id.title).text)
        dialog.findViewById<View>(R.id.okButton).performClick()

        assertFalse(dialog.isShowing)
        app.waitFor("the pickup on the server") { requestStatus("RQ:THOMAS").takeIf { it == "DRIVER_PICKED_UP" } }
    }

    @Test
    fun anUnansweredPickupIsConfirmedWhenItsTimerEnds() {
        val app = RidesharingApp().signIn()
        pickupButton(app, "Thomas").performClick()
        val dialog = ShadowDialog.getLatestDialog()

        app.idle() // the ring's animation moves the clock past the 30 s
        assertFalse(dialog.isShowing)
        app.waitFor("the pickup on the server") { requestStatus("RQ:THOMAS").takeIf { it == "DRIVER_PICKED_UP" } }
    }

    @Test
    fun aPickupDeclinedAndAskedAgainIsNotSentByTheFirstDialogsTimer() {
        val app = RidesharingApp().signIn()
        val button = pickupButton(app, "Thomas")
        // the clock moves only as far as the test moves it
        ShadowChoreographer.setPaused(true)
        try {
            button.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            button.performClick()
            val again = ShadowDialog.getLatestDialog()
            // past the first dialog's 30 s, within the second's
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
            assertTrue(again.isShowing)
            again.findViewById<View>(R.id.noButton).performClick()

            repeat(50) { app.idle(); Thread.sleep(20) }
            assertEquals("ACCEPTED", requestStatus("RQ:THOMAS"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun aNewRequestDuringTheRidePopsUpAndTheDriverAcceptsIt() {
        val app = RidesharingApp().signIn()
        app.open(MapNavigationActivity::class.java, navigationIntent(app))
        // the pop-up's 30 s ring then moves the clock only as far as the test does, not past its auto-refusal
        ShadowChoreographer.setPaused(true)
        try {
            deliverPush("type" to "NEWREQUEST", "userid" to "42", "userjourneyid" to "UJ:ALEX:1", "userjourneyidfrom" to "UJ:CLAIRE:1")
            // the pop-up as Robolectric records it when shown: seen even if something closed it since
            val popup = app.waitFor("the new request's pop-up") { shadowOf(app.app).latestPopupWindow }
            assertTrue("the pop-up closed before it was answered", popup.isShowing)
            assertTrue("Claire" in popup.contentView.findViewById<TextView>(R.id.text).text)
            popup.contentView.findViewById<View>(R.id.modal_request_status).findViewById<View>(R.id.okButton).performClick()

            app.waitFor("the acceptance on the server") { requestStatus("RQ:CLAIRE").takeIf { it == "ACCEPTED" } }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The pickup button on the live map's page of the other user [alias]. */
    private fun pickupButton(app: RidesharingApp, alias: String): View {
        val map = app.open(MapNavigationActivity::class.java, navigationIntent(app))
        val page = app.waitFor("$alias's page") {
            map.supportFragmentManager.fragments.filterIsInstance<UserNavigationFragment>()
                .firstOrNull { (it.userNavigation as? UserNavigation)?.user?.alias == alias && it.view != null }
        }
        return app.waitFor("the pickup button") { page.requireView().findViewById<View>(R.id.rideInButton).takeIf { it.visibility == View.VISIBLE } }
    }

    private fun requestStatus(requestId: String) =
        Contents.get().instantService.getUserJourneys(42, "UJ:ALEX:1").execute().body()!!
            .userjourneys.single().requests.single { it.id == requestId }.status

    /** The extras the ride's notification opens the live map with. */
    private fun navigationIntent(app: RidesharingApp) =
        Intent(app.app, MapNavigationActivity::class.java)
            .putExtra(TrackingService.INTENT_ID_JOURNEY, "UJ:ALEX:1")
            .putExtra(TrackingService.INTENT_RIDESHARING_TYPE, "DRIVER")

    /** A push as FCM hands it to the app's messaging service, which broadcasts it to the open screens. */
    private fun deliverPush(vararg data: Pair<String, String>) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.calberio.messaging.google.FcmListenerService") as Class<out Service>
        val service = Robolectric.buildService(type).create().get() as FirebaseMessagingService
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }
}
