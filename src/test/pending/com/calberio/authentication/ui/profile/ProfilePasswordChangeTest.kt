package com.calberio.authentication.ui.profile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment
import com.calberio.authentication.ui.profile.password.UpdatePasswordFragment
import com.calberio.core.utilities.result.Result
import com.calberio.menu.menu.domain.MenuTargets
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/**
 * Job 57, the password change (taken out of ProfileTest, where it belongs back): the wrong current
 * password is reported, but after the second submit with the right one the screen stays open and
 * still shows the same error, although the view model's form then holds the right current, new
 * and confirmed passwords. The stand-in's account then still takes the old password (the new
 * one is refused), loading is false and the view model's error is still the first one: either the
 * second request never leaves or the stand-in refuses it again; which, is not found yet.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePasswordChangeTest {

    @get:Rule
    val backend = BackendRule()

    /** The menu's account entry opens the profile; its first tab lists the user's card. */
    private fun openProfile(app: AccountApp): Pair<UserProfileTabFragment, TextView> {
        val target = MenuTargets.registeredUser.fragmentNavigation!!
        app.nav.navigate(target.fragment.java.newInstance(), target.bundle)
        val tab: UserProfileTabFragment = app.screen()
        val email = app.waitFor("the user's card") {
            tab.requireView().findViewById<RecyclerView>(R.id.profileCardsRecycler)
                ?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txt_item_email)
                ?.takeIf { it.text.isNotEmpty() }
        }
        return tab to email
    }

    private fun confirm(app: AccountApp) {
        val dialog = app.waitFor("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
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

        app.text(change.binding.changePasswordCurrent, "not-the-password")
        app.text(change.binding.changePasswordNew, "calbe-2030")
        app.text(change.binding.changePasswordConfirmation, "calbe-2030")
        app.click(change.binding.btnResetPasswordConfirm)
        val error = app.waitFor("the error") { change.binding.tvError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals(app.string(R.string.user_profile_password_current_error), error.text.toString())

        app.text(change.binding.changePasswordCurrent, AccountApp.NEW_PASSWORD)
        app.click(change.binding.btnResetPasswordConfirm)
        app.waitFor("the change to close") { app.nav.currentFragment as? EditUserProfileFragment }
        val login = runBlocking { app.koin<LoginUserUseCase>()(email, "calbe-2030", null) }
        assertTrue(login is Result.Success)
    }
}
