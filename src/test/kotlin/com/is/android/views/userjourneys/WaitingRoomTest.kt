/*
 * Tests the waiting room by signing a user in with RidesharingApp, opening WaitingRoomActivity
 * from a notification or a calendar intent, and acting on request cards found by the other user's
 * alias. After a tap, app.card with a predicate waits until the card shows the expected status, so
 * each check follows what the room reloads rather than the click itself. The remaining cases cover
 * an emptied list, an unknown journey and a signed-out user.
 */
package com.`is`.android.views.userjourneys

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.`is`.android.R
import com.`is`.android.infrastructure.fcm.FcmMessage
import com.`is`.android.infrastructure.fcm.FcmMessageType
import com.`is`.android.views.userjourneys.waitingroom.RequestsFragment
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule

/**
 * The waiting room of a ridesharing user journey, opened by a push's notification (or the
 * trips calendar's extras), lists the other users' requests with the answers their status allows:
 * accept, refuse, rate. Each answer goes to the server and the room shows the server's new status.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Shorthand for comparing a TextView's text as a String, since text is a CharSequence.
     */
    private fun TextView.str() = text.toString()

    @Test
    fun aNewRequestsPushOpensTheRoomWhereTheDriverAcceptsIt() {
        val app = RidesharingApp().signIn()
        // notificationIntent builds the intent a new-request push's notification would open, from
        // the push type and its data.
        val intent = app.notificationIntent(
            FcmMessageType.NEWREQUEST,
            mapOf(FcmMessage.USER_JOURNEY_ID to "UJ:ALEX:1", FcmMessage.USER_JOURNEY_ID_FROM to "UJ:CLAIRE:1", FcmMessage.RS_TYPE to "DRIVER")
        )
        // The notification must target the waiting room before the room is opened with it.
        assertEquals(WaitingRoomActivity::class.java.name, intent.component!!.className)
        val room = app.open(WaitingRoomActivity::class.java, intent)

        assertEquals(room.getString(R.string.your_passengers), room.findViewById<TextView>(R.id.requests_title).str())
        val claire = app.card(room, "Claire")
        // A fresh request shows the new-request status before any answer.
        assertEquals(room.getString(R.string.new_request), claire.findViewById<TextView>(R.id.status).str())
        claire.findViewById<Button>(R.id.acceptButton).performClick()

        // the room reloads the journey: the server has the request accepted
        app.card(room, "Claire") { it.findViewById<TextView>(R.id.status).str() == room.getString(R.string.accepted_request) }
    }

    @Test
    fun aRefusedRequestShowsRefusedWithNoMoreAnswers() {
        val app = RidesharingApp().signIn()
        val room = app.open(WaitingRoomActivity::class.java, calendarIntent(app, "UJ:ALEX:1", "DRIVER"))

        // On this journey button1 is the answer that ends in the refused status checked below.
        app.card(room, "Léo").findViewById<Button>(R.id.button1).performClick()

        val leo = app.card(room, "Léo") { it.findViewById<TextView>(R.id.status).str() == room.getString(R.string.refused_request) }
        // A refused request offers neither answer any more.
        assertEquals(View.GONE, leo.findViewById<Button>(R.id.button1).visibility)
        assertEquals(View.GONE, leo.findViewById<Button>(R.id.acceptButton).visibility)
    }

    @Test
    fun aCompletedRideIsRatedOnce() {
        val app = RidesharingApp().signIn()
        // As a passenger on this journey, Lucie's ride is finished and can be rated.
        val room = app.open(WaitingRoomActivity::class.java, calendarIntent(app, "UJ:ALEX:0", "PASSENGER"))

        val lucie = app.card(room, "Lucie")
        assertEquals(room.getString(R.string.finished_journey), lucie.findViewById<TextView>(R.id.status).str())
        val rate = lucie.findViewById<Button>(R.id.button2)
        assertEquals(room.getString(R.string.journey_rate), rate.text.toString())
        rate.performClick()
        // The as? cast gives null until an AlertDialog is the latest dialog, so waitFor keeps
        // waiting.
        val dialog = app.waitFor("the rating dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // once rated, the card offers no rating any more
        app.card(room, "Lucie") { it.findViewById<Button>(R.id.button2).visibility == View.GONE }
    }

    @Test
    fun requestsThatAllGoLeaveNoCardBehind() {
        val app = RidesharingApp().signIn()
        val room = app.open(WaitingRoomActivity::class.java, calendarIntent(app, "UJ:ALEX:1", "DRIVER"))
        // Waits for a card so the list is known to be filled before it is emptied.
        app.card(room, "Claire")

        // the journey as loaded again once every request has gone
        (room.supportFragmentManager.findFragmentById(R.id.waitingroom_requests) as RequestsFragment).displayRequests(emptyList())

        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.emptyText).visibility)
        // No row views remain once an empty list is displayed.
        assertEquals(0, room.findViewById<android.view.ViewGroup>(R.id.list).childCount)
    }

    @Test
    fun anUnknownJourneyShowsAnErrorAndNoRequest() {
        val app = RidesharingApp().signIn()
        val room = app.open(WaitingRoomActivity::class.java, calendarIntent(app, "UJ:NOBODY", "DRIVER"))

        // waitFor returns the first non-null toast text, which must be the error string.
        assertEquals(room.getString(R.string.error), app.waitFor("the error") { ShadowToast.getTextOfLatestToast() })
        assertEquals(0, room.findViewById<android.view.ViewGroup>(R.id.list).childCount)
    }

    @Test
    fun withoutASignedInUserTheRoomCloses() {
        // No signIn here, so the room has no signed-in user and finishes itself.
        val app = RidesharingApp()
        val room = app.open(WaitingRoomActivity::class.java, calendarIntent(app, "UJ:ALEX:1", "DRIVER"))

        assertTrue(room.isFinishing)
    }

    /** The extras the trips calendar opens a journey's waiting room with. */
    private fun calendarIntent(app: RidesharingApp, userJourneyId: String, type: String) =
        Intent(app.app, WaitingRoomActivity::class.java)
            .putExtra(WaitingRoomActivity.INTENT_UJID, userJourneyId)
            .putExtra(WaitingRoomActivity.INTENT_RSTYPE, type)
}
