/*
 * Opens transport guidance with the screen bound to the guiding service and checks the
 * GuidingManager's state. It checks which steps are shown, which stops are geofenced, and which
 * step is current after a geofence entry. It also checks how stopping tears everything down.
 * DeviceLocation records geofence ids and can be made to fail. Dialogs are read through
 * ShadowDialog, always the latest one shown.
 */
package com.`is`.android.views.guiding

import android.app.NotificationManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.calberio.location.geofence.model.Geofence
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.repository.journey.data.model.Schedule
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.R
import com.`is`.android.tools.date.DateTools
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
import java.util.Date

/**
 * Step-by-step guidance of a journey, its stops watched by geofences, the step being
 * guided following the stops the device reaches, and the user told when a step ends.
 */
@RunWith(RobolectricTestRunner::class)
class GuidanceTest {
    @get:Rule val backend = BackendRule()

    /**
     * Message text of the most recent dialog; null when no dialog has been shown or it has no
     * message view.
     */
    private fun latestDialogMessage(): CharSequence? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text

    @Test
    fun theGuidanceFollowsTheStopsReachedAndTellsWhenAStepEnds() {
        val app = GuidingApp().launch()
        // Called before openGuidance so the screen can bind GuidingService when it opens.
        app.letTheScreenBindTheService()
        val guiding = app.openGuidance(RouteTabs.Itinerary.TRANSPORT)
        val manager = app.get<GuidingManager>()
        val steps = manager.journey.getGuidingSteps()

        // Guidance starts on the first guiding step, and the pager holds one page per guiding
        // step.
        assertEquals(0, manager.currentGuidingStepIndex.value)
        assertEquals(steps.size, app.stepsPager(guiding).adapter!!.itemCount)
        // Every stop of every guiding step must be geofenced under its request id, and nothing
        // else. Comparing sets ignores order and any stop shared by two steps.
        val watched = steps.flatMap { it.getAllGuidingStops() }.map { GuidingGeofencingHelper.getGeofenceRequestId(it) }
        assertEquals(watched.toSet(), DeviceLocation.geofenceIds.toSet())
        assertTrue(shadowOf(app.app).allStartedServices.any { it.component?.className == GuidingService::class.java.name })

        // The first step ends where the device arrives: the screen says so, the next step is guided
        app.geofence(Geofence.GEOFENCE_TRANSITION_ENTER, steps[0].to)
        // With the screen shown, the step's end appears as a dialog with the step-ending text.
        assertEquals(app.app.getString(R.string.guiding_ending_step_notif_text), latestDialogMessage().toString())
        val next = manager.currentGuidingStepIndex.value!!
        assertTrue(next > 0)
        // currentGuidingStepIndex counts guiding steps, while currentStepIndex counts the
        // journey's own steps; they are linked through the step each guiding step wraps. If
        // guiding step 2 wraps journey step 1, currentStepIndex is 1.
        assertEquals(manager.journey.steps.indexOf(steps[next].step), manager.currentStepIndex.value)
    }

    @Test
    fun reachingTheLastStopEndsTheLastStepAndStoppingEndsTheGuidance() {
        val app = GuidingApp().launch()
        app.letTheScreenBindTheService()
        val guiding = app.openGuidance(RouteTabs.Itinerary.TRANSPORT)
        val manager = app.get<GuidingManager>()
        val steps = manager.journey.getGuidingSteps()

        app.geofence(Geofence.GEOFENCE_TRANSITION_ENTER, steps.last().to)
        // Entering the last step's destination leaves the index on the last step, since no step
        // follows it.
        assertEquals(steps.lastIndex, manager.currentGuidingStepIndex.value)
        assertEquals(app.app.getString(R.string.guiding_ending_step_notif_text), latestDialogMessage().toString())
        // Dismissing this dialog makes the stop confirmation the latest dialog below.
        ShadowDialog.getLatestDialog().dismiss()

        // The stop button asks for confirmation, and the positive button is clicked to end the
        // guidance.
        guiding.requireView().findViewById<android.view.View>(R.id.stop_guidance).performClick()
        app.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertFalse(manager.isGuiding)
        // Ending the guidance removes every geofence, stops GuidingService and brings the roadmap
        // back.
        assertTrue(DeviceLocation.geofenceIds.isEmpty())
        // generateSequence drains nextStoppedService until it returns null, and last() takes the
        // most recent service stopped.
        assertEquals(GuidingService::class.java.name, generateSequence { shadowOf(app.app).nextStoppedService }.last().component!!.className)
        app.waitFor("the roadmap again") { app.nav.currentFragment as? RoadMapFragment }
    }

    @Test
    fun geofencesTheDeviceRefusesLeaveTheGuidanceWithTheReason() {
        val app = GuidingApp().launch()
        // Set before guidance opens, so every geofence registration fails with this status; the
        // test expects the alert for it to show the too-many-geofences text.
        DeviceLocation.geofencingFailure = ApiException(Status(1001))
        app.openGuidance(RouteTabs.Itinerary.TRANSPORT)

        // Retries until a dialog shows a non-empty message.
        val message = app.waitFor("the geofence alert") { latestDialogMessage()?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(app.app.getString(R.string.guiding_geofence_error_too_many_geofences_text), message)
    }

    @Test
    fun aDepartureStepWhoseSchedulesArriveShowsThemInsteadOfTheNoDepartureLabel() {
        val app = GuidingApp().launch()
        val pager = app.stepsPager(app.openGuidance(RouteTabs.Itinerary.TRANSPORT))
        @Suppress("UNCHECKED_CAST")
        val adapter = pager.adapter as ListDelegationAdapter<List<GuidingStep>>
        // The first departure step in the adapter's list; its holder is created and bound by hand
        // instead of through scrolling.
        val index = adapter.items!!.indexOfFirst { it is GuidingStep.PublicTransport.Departure }
        val departure = adapter.items!![index] as GuidingStep.PublicTransport.Departure
        val holder = adapter.createViewHolder(pager, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)

        // the departures become known and the step is drawn again
        departure.ptStep.from.schedules = listOf(Schedule(departureDateTime = Date(System.currentTimeMillis() + 300_000), departureWait = 5))
        // Rebinding the same holder after the schedules change must leave one child in the
        // next-departure layout, and not a plain TextView.
        adapter.bindViewHolder(holder, index)
        val next = holder.itemView.findViewById<ViewGroup>(R.id.timelineStepNextDepartureLayout)
        assertEquals(1, next.childCount)
        assertFalse(next.getChildAt(0) is TextView)
    }
}
