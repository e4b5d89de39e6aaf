/*
 * Shows alerts from a fragment attached to an AppCompatActivity and reads each one back as the
 * latest dialog Robolectric recorded. The first test builds an alert with the alert builder block
 * and checks its message, title and buttons. The second opens the sign-in alert and checks its
 * texts against the string resources. Both tap the positive button and run the main looper so its
 * handler has run before the answer is checked.
 */
package com.calberio.design.tools

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calberio.core.R
import com.calberio.core.util.dialog.DefaultPaulAlerts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Alerts built with the design's alert builder, shown from a screen.
 */
@RunWith(RobolectricTestRunner::class)
class AlertTest {

    /**
     * A fragment with no view, added only so the alerts get their context from a live activity.
     */
    private lateinit var fragment: Fragment

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = Fragment()
        // commitNow attaches the fragment at once, so requireContext works in the tests.
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
    }

    /**
     * The cast fails if the latest dialog is not an AlertDialog. The idle lets pending work finish
     * before its views are read.
     */
    private fun latestAlert() = (ShadowDialog.getLatestDialog() as AlertDialog).also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `an alert shows its texts and runs the chosen button`() {
        var answer: String? = null
        // The message is the second argument; the title and buttons are set in the builder block.
        alert(fragment.requireContext(), "Remove this favourite?") {
            title = "Favourites"
            // Buttons take either a resource id or a plain string, and each lambda records which
            // one was chosen.
            positiveButton(android.R.string.ok) { answer = "ok" }
            negativeButton("Keep it") { answer = "kept" }
        }.show()

        val dialog = latestAlert()
        assertTrue(dialog.isShowing)
        assertEquals("Remove this favourite?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The title is read from the AppCompat title view because the dialog is an AppCompat
        // AlertDialog.
        assertEquals("Favourites", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Keep it", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())

        // The positive click must both run its handler and dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ok", answer)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `the sign-in alert shows its animated header and leads to sign in`() {
        var signIn = false
        var cancelled = false
        // The first lambda records the move to sign in, the second a cancel.
        DefaultPaulAlerts().showLoginNeededAlert(fragment.requireContext(), { signIn = true }, { cancelled = true })

        val dialog = latestAlert()
        val context = fragment.requireContext()
        // Title and body are read from the design module's own views, not the standard dialog
        // ones.
        assertEquals(context.getString(R.string.signup_alert_title), dialog.findViewById<TextView>(com.calberio.design.R.id.title)!!.text.toString())
        assertEquals(context.getString(R.string.signup_alert_body), dialog.findViewById<TextView>(com.calberio.design.R.id.body)!!.text.toString())
        assertEquals(context.getString(R.string.signup_alert_positive_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signIn)
        // Confirming leads to sign in without also reporting a cancel.
        assertFalse(cancelled)
    }
}
