/*
 * Drives a guidance session in GuidingApp until its screen is resumed, then pauses and stops the
 * activity and checks the step-ending notifications. A geofence entry at the first step's end must
 * post ENDING_STEP_NOTIF, whose tap intent opens MainCalbeRio. After the public-transport ride
 * step is selected, the next scheduled alarm must be due STEP_ENDING_NOTICE_MS before that step's
 * planned arrival. Handing the alarm's intent to GuidingNotificationBroadcastReceiver must then
 * post the notification again.
 */
package com.`is`.android.views.guiding

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import com.calberio.location.geofence.model.Geofence
import com.calberio.model.core.data.layouts.RouteTabs
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.guiding.geofencing.GuidingGeofencingHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.geofencing.GuidingNotifHelper
import com.`is`.android.views.guiding.geofencing.GuidingNotificationBroadcastReceiver
import com.`is`.android.views.guiding.geofencing.GuidingService
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.getAllGuidingStops
import com.`is`.android.views.guiding.model.getGuidingSteps
import com.`is`.android.views.roadmapv2.RoadMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/**
 * Away from the guiding screen, the user has left the app while the guidance runs.
 */
@RunWith(RobolectricTestRunner::class)
class GuidanceAwayTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun awayFromTheScreenAStepEndIsANotificationOnArrivalAndOnTimeForARide() {
        val app = GuidingApp().launch()
        val guiding = app.openGuidance(RouteTabs.Itinerary.TRANSPORT)
        // the screen shows (its resume clears any step-ending notification), then the user leaves the app
        app.waitFor("the guiding screen shown") { guiding.takeIf { it.isResumed } }
        app.controller.pause().stop()
        val manager = app.get<GuidingManager>()
        val steps = manager.journey.getGuidingSteps()
        val notifications = shadowOf(app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        app.geofence(Geofence.GEOFENCE_TRANSITION_ENTER, steps[0].to)
        // a tap on it opens the app again, where the guidance runs
        val tap = shadowOf(notifications.getNotification(GuidingNotifHelper.ENDING_STEP_NOTIF).contentIntent).savedIntent
        assertEquals(MainCalbeRio::class.java.name, tap.component!!.className)
        (app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

        // On board, the end of the ride is announced two minutes before its planned arrival
        val ride = steps.indexOfFirst { it is GuidingStep.PublicTransport.Combined }
        // Notifications were just cancelled, so the final assertNotNull can pass only on the
        // notification the receiver posts. If the journey had no Combined step, indexOfFirst would
        // give -1 and steps[ride] would throw.
        manager.selectStep(ride)
        val alarms = shadowOf(app.app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The expected trigger is arrivalAt minus STEP_ENDING_NOTICE_MS; e.g. an arrivalAt of
        // 1000000 ms with a notice of 120000 ms gives 880000 ms.
        assertEquals(steps[ride].step.arrivalAt - GuidingManager.STEP_ENDING_NOTICE_MS, alarm.triggerAtTime)
        // The receiver is called directly with the intent saved in the alarm's PendingIntent,
        // rather than waiting for the alarm to go off.
        GuidingNotificationBroadcastReceiver().onReceive(app.app, shadowOf(alarm.operation).savedIntent)
        assertNotNull(notifications.getNotification(GuidingNotifHelper.ENDING_STEP_NOTIF))
    }
}
