/*
 * Three tests cover the forgotten-password flow and the reset it leads to, through the real
 * screens. The forgotten-password screen is reached from login with an address already typed. The
 * test backend holds the link per address and a table of pending tokens. The tests read them to
 * follow the link and to check whether a token was spent. Fresh accounts come from newAccount, so
 * the demo account's password never changes.
 */
package com.calberio.authentication.ui

import android.view.View
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.password.AuthenticationResetPasswordFragment
import com.calberio.authentication.ui.password.linkreset.AuthenticationResetLinkFragment
import com.calberio.core.utilities.result.Result
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** The forgotten password (a reset link is mailed) and the reset it leads to, the mail's link opening the app. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Typing the address on the login screen first lets the test check that it carries over to the
     * next screen.
     */
    private fun openForgotten(app: AccountApp, typed: String): AuthenticationResetLinkFragment {
        val main = app.openAuthentication()
        app.click(main.requireView().findViewById(R.id.btn_login))
        val login: LoginFragment = app.screen()
        app.text(login.binding.emailInput, typed)
        app.click(login.binding.btnResetPassword)
        return app.screen()
    }

    @Test
    fun theLinkIsMailedAndTheNewPasswordIsTheAccountsOne() {
        val app = AccountApp().launch()
        // This test changes the account's password, so it uses a fresh account.
        val email = app.newAccount()
        val forgotten = openForgotten(app, email)
        // the address typed on the login screen is kept
        assertEquals(email, forgotten.binding.emailInput.text.toString())
        app.click(forgotten.binding.btnResetSubmit)
        // The test polls the backend until it holds a link for this address.
        val link = app.waitFor("the mailed link") { backend.server.resetLink(email) }
        // The test waits for the screen to return to login, so the link opens over a settled
        // stack.
        app.waitFor("the screen to close") { app.nav.currentFragment as? LoginFragment }

        // the mail's link opens the app on the reset screen
        app.openLink(link)
        // The reset screen becomes current only once the activity has handled the link intent.
        val reset: AuthenticationResetPasswordFragment = app.screen()
        app.text(reset.binding.passwordInput, "brand-new-pass")
        app.click(reset.binding.btnResetSubmit)

        // The confirmation screen is the only UI check; the token table and a real login confirm
        // the backend side.
        app.screen<PasswordChangedFragment>()
        // The used token must be gone from the backend's table.
        assertNull(backend.server.resetTokens[email])
        // Logging in through the use case, not the screen, checks the stored password directly.
        val login = runBlocking { app.koin<LoginUserUseCase>()(email, "brand-new-pass", null) }
        assertTrue(login is Result.Success)
    }

    @Test
    fun anUnknownAddressIsReported() {
        val app = AccountApp().launch()
        val forgotten = openForgotten(app, "nobody@calbe.example")
        // The address has no account, so the request should be refused.
        app.click(forgotten.binding.btnResetSubmit)

        // The error shows on the forgotten-password screen's own error view.
        val error = app.waitFor("the error") { forgotten.binding.loginError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals(app.string(R.string.forgot_password_mobile_or_email_not_found), error.text.toString())
        // No token is recorded for an address without an account.
        assertNull(backend.server.resetTokens["nobody@calbe.example"])
    }

    @Test
    fun aLinkWithoutItsTokenChangesNothing() {
        val app = AccountApp().launch()
        val email = app.newAccount()
        // The link carries the account's real address, paired with a token the backend never
        // issued.
        app.openLink("com.is.android://password_reset?email=$email&token=made-up")
        val reset: AuthenticationResetPasswordFragment = app.screen()
        app.text(reset.binding.passwordInput, "brand-new-pass")
        app.click(reset.binding.btnResetSubmit)

        // This error is read from the reset screen's password error view, not its login error
        // view.
        val error = app.waitFor("the error") { reset.binding.passwordError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        // A refused token shows the same not-found message as an unknown address.
        assertEquals(app.string(R.string.forgot_password_mobile_or_email_not_found), error.text.toString())
        assertTrue(app.nav.currentFragment is AuthenticationResetPasswordFragment)
        // The account still logs in with its registration password, which shows that the reset was
        // refused.
        val login = runBlocking { app.koin<LoginUserUseCase>()(email, AccountApp.NEW_PASSWORD, null) }
        assertTrue(login is Result.Success)
    }
}
