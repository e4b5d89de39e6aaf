/*
 * Adds and deletes bank details on the documents screen opened from the menu. AccountApp is used
 * to sign in, while the screens are driven through the activity and menu that MenuApp opens. The
 * first row of the documents list is the bank-details row: the test fills the IBAN form from that
 * row's update control, checks that the row lists the IBAN, then deletes it and confirms.
 */
package com.calberio.authentication.ui.profile.documents

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.tap
import com.calberio.model.menu.MenuIdentifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/** The user's bank details, added and deleted on the documents screen that the menu opens. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun anIbanAddedFromTheMenusDocumentsIsListedThenDeleted() {
        val app = AccountApp()
        app.signIn()
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.USER_DOCUMENTS)
        // the first row is the bank details', empty until they are given
        fun ibanRow(): View? = activity.find<UserProfileDocumentsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)
            ?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }?.findViewHolderForAdapterPosition(0)?.itemView

        app.click(app.waitFor("the empty bank details") { ibanRow()?.findViewById<View>(R.id.update) })
        val form = app.waitFor("the bank details form") { activity.find<InputIbanFragment>()?.view }
        app.text(form.findViewById(R.id.iban_input_text), IBAN)
        app.text(form.findViewById(R.id.input_address), "3 quai Duperré")
        app.text(form.findViewById(R.id.postal_code_input_text), "17000")
        app.text(form.findViewById(R.id.city_input_text), "Calbe")
        app.text(form.findViewById(R.id.country_input_text), "France")
        app.click(form.findViewById(R.id.confirm))

        val listed = app.waitFor("the bank details listed") { ibanRow()?.findViewById<TextView>(R.id.iban_number) }
        assertEquals(IBAN, listed.text.toString())
        // Delete asks for confirmation, and the positive button of the latest dialog carries it
        // out.
        app.click(ibanRow()!!.findViewById(R.id.delete))
        app.waitFor("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The wait ends once the first row no longer has an IBAN number and shows the update
        // control again, which is the empty state the test started from.
        app.waitFor("the bank details gone") { ibanRow()?.takeIf { it.findViewById<View>(R.id.iban_number) == null }?.findViewById<View>(R.id.update) }
    }

    private companion object {
        /**
         * The same value is typed into the form and compared with the listed number, so the two
         * must match exactly.
         */
        const val IBAN = "FR7630006000011234567890189"
    }
}
