/*
 * Calls ActionErrorHandlerRepository.processError with a Result.Error whose HTTP code picks the
 * reaction, then reads what Robolectric recorded: the latest dialog's texts or the latest toast. A
 * 402 brings a dialog whose positive button runs the ActionFunction's block again, a 401 a dialog
 * about the missing account, and a 500 a toast made of code and body. Each test launches the app
 * first, so the repository comes from its Koin graph and the navigation bundle from a real
 * activity.
 */
package com.calberio.instantbase

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.AppUnderTest.navigationBundle
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/**
 * What the user is told when a MaaS action fails, and when the action is run again.
 */
@RunWith(RobolectricTestRunner::class)
class ActionErrorHandlerRepositoryTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * One cancel-booking action shared by the tests; they vary only the error passed with it.
     */
    private val cancel = Action.Maas.CancelBooking(Action.Type.PRIMARY, true, 0, "CALBE", "booking-1")

    @Test
    fun missingPaymentCardAsksForOneAndRunsTheActionAgain() {
        val activity = AppUnderTest.launch()
        // Counts runs of the ActionFunction block; it must be exactly 1 after the positive button,
        // so the action ran once more.
        var retried = 0

        AppUnderTest.koin<ActionErrorHandlerRepository>().processError(
            Result.Error(IOException("payment required"), code = 402), ActionFunction(cancel) { retried++ }, activity.navigationBundle()
        )
        // Idling the main looper lets the dialog be shown before ShadowDialog is read.
        AppUnderTest.idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.texts().contains(activity.getString(R.string.maas_no_credit_card_alert_title)))
        // The positive button is the one that leads to the retry counted above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppUnderTest.idle()
        assertEquals(1, retried)
    }

    @Test
    fun refusedAccountAtTheOperatorOffersToOpenOne() {
        val activity = AppUnderTest.launch()

        AppUnderTest.koin<ActionErrorHandlerRepository>().processError(
            Result.Error(IOException("unauthorized"), code = 401), ActionFunction(cancel) {}, activity.navigationBundle()
        )
        AppUnderTest.idle()

        // The title must be in the dialog, and some text in it must also name the operator.
        val texts = (ShadowDialog.getLatestDialog() as AlertDialog).texts()
        assertTrue(texts.contains(activity.getString(R.string.maas_no_technical_account_alert_title)))
        assertTrue(texts.any { it.contains("Calbe Mobilités") })
    }

    @Test
    fun otherErrorsAreShownAsTheirMessage() {
        val activity = AppUnderTest.launch()

        AppUnderTest.koin<ActionErrorHandlerRepository>().processError(
            Result.Error(IOException("boom"), code = 500, body = "server down"), ActionFunction(cancel) {}, activity.navigationBundle()
        )
        AppUnderTest.idle()

        // The toast is the code, " : ", then the error body: code 500 with body "server down"
        // gives "500 : server down", and the IOException's own message does not appear.
        assertEquals("500 : server down", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Reads texts from the whole window, so the title and the buttons, which AlertDialog keeps
     * outside its message view, are included.
     */
    private fun Dialog.texts(): List<String> {
        // Lists a view and all its descendants, each parent before its children.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
        return window!!.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
    }
}
