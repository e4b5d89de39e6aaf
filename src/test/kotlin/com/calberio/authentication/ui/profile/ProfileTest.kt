/*
 * Robolectric tests that drive the account app through its profile screens. Most cases launch an
 * AccountApp, create or sign in an account, open the profile from the menu's registered-user
 * target, act on views, then check the result through use cases fetched with app.koin or through
 * the backend rule's server. The helpers build on one another: openPhoneChange runs newAccount and
 * openProfile before clicking into the number screen. Each app.waitFor block yields null until the
 * expected state is reached, and the value it yields is what the test goes on with. The photo
 * picker case instead uses a bare AppCompatActivity to check the dialog across recreation.
 */
package com.calberio.authentication.ui.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment
import com.calberio.authentication.ui.profile.password.UpdatePasswordFragment
import com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment
import com.calberio.core.util.imagepicker.ImagePickerHelper
import com.calberio.core.util.imagepicker.ItemPickerDialogFragment
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.touch
import com.calberio.menu.menu.domain.MenuTargets
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.time.Duration

/** The profile shown, edited, its password and phone changed, left (logout) and deleted, from the menu's account entry. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * JUnit needs the rule exposed through its getter; the phone cases read codes from its
     * server's sentCodes map.
     */
    @get:Rule
    val backend = BackendRule()

    /** The menu's account entry opens the profile; its first tab lists the user's card. */
    private fun openProfile(app: AccountApp): Pair<UserProfileTabFragment, TextView> {
        // The `!!` fails the test at once if the registered-user target has no fragment
        // navigation, and newInstance needs a no-argument constructor.
        val target = MenuTargets.registeredUser.fragmentNavigation!!
        app.nav.navigate(target.fragment.java.newInstance(), target.bundle)
        val tab: UserProfileTabFragment = app.screen()
        // An empty email means the card is not bound yet, so the wait keeps polling until text
        // arrives.
        val email = app.waitFor("the user's card") {
            // Measuring and laying out at a fixed 1080x1920 gives the RecyclerView children;
            // without a layout pass, findViewHolderForAdapterPosition returns null.
            tab.requireView().findViewById<RecyclerView>(R.id.profileCardsRecycler)
                ?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txt_item_email)
                ?.takeIf { it.text.isNotEmpty() }
        }
        // Callers use the tab to reach its edit icon and the email view to compare with the
        // account.
        return tab to email
    }

    /** As a user picks an entry of the profile's options menu in the toolbar. */
    private fun chooseFromToolbarMenu(app: AccountApp, id: Int) {
        // The toolbar belongs to the activity, not the tab; the wait polls findItem until the
        // profile has put its items there.
        val menu = app.activity.findViewById<Toolbar>(R.id.mainInstantToolbar).menu
        assertTrue(app.waitFor("the profile's menu") { menu.findItem(id) }.isVisible)
        // Runs the item's action as a tap would, with no flags.
        menu.performIdentifierAction(id, 0)
    }

    /** A new account's profile edit, then its phone field, which opens the number screen. */
    private fun openPhoneChange(app: AccountApp): UpdatePhoneFragment {
        // The account is created first, so the profile opened next is that account's.
        app.newAccount()
        val (tab, _) = openProfile(app)
        app.click(tab.requireView().findViewById(R.id.iv_profile_edit))
        val edit: EditUserProfileFragment = app.screen()
        // The phone field acts as a button, moving to the number screen that screen() returns.
        app.click(edit.binding.etEditInfoPhone)
        return app.screen()
    }

    /** As a user types a number in the number screen and asks for its code. */
    private fun submitNumber(app: AccountApp, number: UpdatePhoneFragment, digits: String) {
        // The number step uses phoneInput; the later code step is another UpdatePhoneFragment
        // whose field has the id emailInput.
        app.text(number.requireView().findViewById<EditText>(R.id.phoneInput), digits)
        app.click(number.requireView().findViewById(R.id.btnResetSubmit))
    }

    private fun confirm(app: AccountApp) {
        // A different kind of dialog casts to null, so the wait continues until an AlertDialog is
        // the latest.
        val dialog = app.waitFor("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the positive button before callers check the sign-out state.
        app.idle()
    }

    @Test
    fun theProfileShowsTheUserAndAnEditIsSaved() {
        val app = AccountApp().launch()
        val email = app.newAccount()
        val (tab, shown) = openProfile(app)
        // The card shows the email newAccount returned.
        assertEquals(email, shown.text.toString())

        app.click(tab.requireView().findViewById(R.id.iv_profile_edit))
        val edit: EditUserProfileFragment = app.screen()
        // Waiting for the loaded last name keeps the form's own load from overwriting the text
        // typed next.
        app.waitFor("the form filled") { edit.binding.etEditInfoLastname.text?.toString()?.takeIf { it == "Durand" } }
        app.text(edit.binding.etEditInfoLastname, "Moreau")
        app.click(edit.binding.btnEditAccountSave)

        // Returning to the tab marks the end of the save.
        app.waitFor("the edit to close") { app.nav.currentFragment as? UserProfileTabFragment }
        val user = runBlocking { app.koin<GetUserUseCase>()(true) }
        assertEquals("Moreau", (user as Result.Success).data.lastName)
    }

    @Test
    fun myInformationShowsThePhoneAndAnUnchangedSaveKeepsIt() {
        val app = AccountApp().launch()
        val email = app.newAccount()
        // the account's number, as the account service holds it
        assertTrue(runBlocking { app.koin<EditProfileUseCase>()(email, "0600000000", "Camille", "Durand", null) } is Result.Success)
        val (tab, _) = openProfile(app)
        app.click(tab.requireView().findViewById(R.id.iv_profile_edit))
        val edit: EditUserProfileFragment = app.screen()
        app.waitFor("the form filled") { edit.binding.etEditInfoLastname.text?.toString()?.takeIf { it == "Durand" } }
        // The field shows the number as the service holds it, before any save.
        assertEquals("0600000000", edit.binding.etEditInfoPhone.text.toString())

        // Saved with no field touched, so any change to the stored phone comes from the form's
        // formatting.
        app.click(edit.binding.btnEditAccountSave)
        app.waitFor("the edit to close") { app.nav.currentFragment as? UserProfileTabFragment }
        // the same number, sent in the full form that the field builds from it
        val user = runBlocking { app.koin<GetUserUseCase>()(true) }
        assertEquals("+33600000000", (user as Result.Success).data.phone)
    }

    @Test
    fun thePasswordChangesOnlyWithTheCurrentOne() {
        val app = AccountApp().launch()
        val email = app.newAccount()
        val (tab, _) = openProfile(app)
        app.click(tab.requireView().findViewById(R.id.iv_profile_edit))
        val edit: EditUserProfileFragment = app.screen()
        app.click(edit.binding.etEditInfoPassword)
        val change: UpdatePasswordFragment = app.screen()

        // Only the current password is wrong; new and confirmation match, so the shown error must
        // be the current-password one.
        app.text(change.binding.changePasswordCurrent, "not-the-password")
        app.text(change.binding.changePasswordNew, "calbe-2030")
        app.text(change.binding.changePasswordConfirmation, "calbe-2030")
        app.click(change.binding.btnResetPasswordConfirm)
        val error = app.waitFor("the error") { change.binding.tvError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals(app.string(R.string.user_profile_password_current_error), error.text.toString())

        // New and confirmation keep their text; only the current field is corrected.
        app.text(change.binding.changePasswordCurrent, AccountApp.NEW_PASSWORD)
        app.click(change.binding.btnResetPasswordConfirm)
        // Returning to the edit screen means the change was accepted.
        app.waitFor("the change to close") { app.nav.currentFragment as? EditUserProfileFragment }
        // A login with the new password shows the backend stored it.
        val login = runBlocking { app.koin<LoginUserUseCase>()(email, "calbe-2030", null) }
        assertTrue(login is Result.Success)
    }

    @Test
    fun aNewPhoneIsSavedWithTheCodeTextedToIt() {
        val app = AccountApp().launch()
        val number = openPhoneChange(app)
        submitNumber(app, number, "0612345678")

        // singleOrNull stays null while no code or several codes are held, so a code left over
        // from another case would stall this wait.
        val (phone, code) = app.waitFor("the texted code") { backend.server.sentCodes.entries.singleOrNull()?.toPair() }
        // The code step is a new instance: the identity check skips the number step, and a
        // non-null view means it is created.
        val codeStep = app.waitFor("the code step") { (app.nav.currentFragment as? UpdatePhoneFragment)?.takeIf { it !== number && it.view != null } }
        app.text(codeStep.requireView().findViewById<EditText>(R.id.emailInput), code)
        app.click(codeStep.requireView().findViewById(R.id.btnResetSubmit))

        app.waitFor("the change to close") { app.nav.currentFragment as? EditUserProfileFragment }
        val user = runBlocking { app.koin<GetUserUseCase>()(true) }
        // The saved phone must be the exact key under which the code was texted.
        assertEquals(phone, (user as Result.Success).data.phone)
    }

    @Test
    fun aNumberCorrectedAfterAnInvalidOneGetsItsCode() {
        val app = AccountApp().launch()
        val number = openPhoneChange(app)
        submitNumber(app, number, "12")
        // The same number screen takes the correction after the invalid "12".
        submitNumber(app, number, "0612345679")

        // the stand-in serves the whole JVM: the code is taken back so that no other case reads it
        app.waitFor("the texted code") { backend.server.sentCodes.remove("+33612345679") }
    }

    /** A screen that shows the photo picker for itself, as ImagePickerHelper does, and takes its choice. */
    class PhotoScreen : Fragment(), ItemPickerDialogFragment.OnItemSelectedListener {
        /**
         * Stays null until the dialog reports a choice through onItemSelected.
         */
        var picked: ItemPickerDialogFragment.Item? = null
        override fun onItemSelected(fragment: ItemPickerDialogFragment, item: ItemPickerDialogFragment.Item, position: Int) {
            picked = item
        }
    }

    @Test
    fun thePhotoPickerStillOffersItsSourcesAfterTheScreenRotates() {
        // setup takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow adds the fragment at once, so the lookup on the next line finds it under
        // "screen".
        controller.get().supportFragmentManager.beginTransaction().add(PhotoScreen(), "screen").commitNow()
        val screen = controller.get().supportFragmentManager.findFragmentByTag("screen")!!
        val sources = arrayListOf(
            ItemPickerDialogFragment.Item("Take a photo", ImagePickerHelper.SRC_CAMERA),
            ItemPickerDialogFragment.Item("Choose from the gallery", ImagePickerHelper.SRC_GALLERY)
        )
        // The choice checked below reaches PhotoScreen through its listener, not through this
        // empty lambda.
        ItemPickerDialogFragment.newInstance(screen, "Choose a photo", sources, -1) { _, _, _ -> }
            .show(screen.parentFragmentManager, "ItemPicker")
        // Runs the show transaction so the dialog fragment exists before recreation.
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation rebuilds the activity, and its fragment manager restores new PhotoScreen and
        // dialog instances.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The manager of the rebuilt activity, which holds the restored fragments.
        val fragments = controller.get().supportFragmentManager
        val dialog = (fragments.findFragmentByTag("ItemPicker") as ItemPickerDialogFragment).requireDialog() as AlertDialog
        assertEquals("Choose a photo", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Index 1 is the second source in the list, the gallery.
        val gallery = dialog.listView.getChildAt(1) as TextView
        assertEquals("Choose from the gallery", gallery.text.toString())

        touch(gallery)
        // One second on the main looper lets the posted click handling and dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen is looked up again because recreation replaced the instance created earlier.
        assertEquals(ImagePickerHelper.SRC_GALLERY, (fragments.findFragmentByTag("screen") as PhotoScreen).picked?.intValue)
        assertFalse(dialog.isShowing)
        // Ends the activity's lifecycle.
        controller.pause().stop().destroy()
    }

    @Test
    fun logoutSignsTheUserOut() {
        val app = AccountApp().launch()
        // Signs an existing account in rather than creating one.
        app.signIn()
        openProfile(app)

        chooseFromToolbarMenu(app, R.id.logout)
        confirm(app)

        // waitFor needs a non-null value, so the block yields true only once signed out and null
        // before.
        app.waitFor("the sign out") { true.takeIf { !app.signedIn } }
        assertFalse(app.signedIn)
    }

    @Test
    fun aDeletedAccountCanNoLongerLogIn() {
        val app = AccountApp().launch()
        val email = app.newAccount()
        openProfile(app)

        chooseFromToolbarMenu(app, R.id.delete_cpt)
        confirm(app)

        app.waitFor("the sign out") { true.takeIf { !app.signedIn } }
        // After deletion, login with the account's password is expected to fail with 401.
        val login = runBlocking { app.koin<LoginUserUseCase>()(email, AccountApp.NEW_PASSWORD, null) }
        assertTrue(login is Result.Error)
        assertEquals(401, (login as Result.Error).code)
    }
}
