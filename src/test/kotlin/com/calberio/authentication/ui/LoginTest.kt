/*
 * Three Robolectric tests drive the real login screen. Each launches the app, opens the
 * authentication entry, taps its login button and fills the form through AccountApp. Each then
 * checks both the current screen and the token repository. The backend rule answers the app's
 * calls for every test.
 */
package com.calberio.authentication.ui

import android.view.View
import com.calberio.authentication.AccountApp
import com.calberio.authentication.AccountApp.Companion.DEMO
import com.calberio.authentication.AccountApp.Companion.DEMO_PASSWORD
import com.calberio.authentication.R
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Logging in with the app's own account from the authentication entry. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Rules are read from public fields or methods, so the annotation targets the property's
     * getter.
     */
    @get:Rule
    val backend = BackendRule()

    private fun openLogin(app: AccountApp): LoginFragment {
        val main = app.openAuthentication()
        app.click(main.requireView().findViewById(R.id.btn_login))
        // This waits for the login fragment to become current, because the click only starts
        // navigation.
        return app.screen()
    }

    @Test
    fun theDemoAccountLogsInAndLeavesTheFlow() {
        val app = AccountApp().launch()
        // The screen shown before the flow opens, kept so the test can check later that the flow
        // returned to it.
        val before = app.nav.currentFragment
        val login = openLogin(app)

        app.text(login.binding.emailInput, DEMO)
        app.text(login.binding.passwordInput, DEMO_PASSWORD)
        app.click(login.binding.btnLoginSubmit)

        // back where the flow was opened from, signed in
        app.waitFor("the flow to close") { app.nav.currentFragment?.takeIf { it !is LoginFragment && it !is AuthenticationMainFragment } }
        assertEquals(before?.javaClass, app.nav.currentFragment?.javaClass)
        // This checks stored credentials, not only that the screen changed.
        assertTrue(app.signedIn)
    }

    @Test
    fun aWrongPasswordIsReportedAndNobodyIsSignedIn() {
        val app = AccountApp().launch()
        val login = openLogin(app)

        app.text(login.binding.emailInput, DEMO)
        app.text(login.binding.passwordInput, "not-the-password")
        app.click(login.binding.btnLoginSubmit)

        // The test waits until the error is visible and has text, because the refusal comes back
        // asynchronously.
        val error = app.waitFor("the login error") { login.binding.loginError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals(app.string(R.string.error_connection_invalid_login), error.text.toString())
        // After a refusal, the login screen stays current.
        assertTrue(app.nav.currentFragment is LoginFragment)
        assertFalse(app.signedIn)
    }

    @Test
    fun anEmptyFieldIsShownOnTheFieldAndNothingIsSent() {
        val app = AccountApp().launch()
        val login = openLogin(app)

        app.text(login.binding.passwordInput, DEMO_PASSWORD)
        // Only the password is typed, so the email field stays empty.
        app.click(login.binding.btnLoginSubmit)

        // The error is read right after the click, with no waitFor, so the required-field check
        // must run on the main thread during the click.
        assertEquals(app.string(R.string.error_field_required), login.binding.emailInputLayout.error?.toString())
        assertTrue(app.nav.currentFragment is LoginFragment)
        // No user is stored as signed in after a form that failed the field check.
        assertFalse(app.signedIn)
    }
}
