/*
 * Drives the registration screens end to end under Robolectric against the stub backend, with a
 * different phone number in each test so that no two tests share an account. toCodeStep goes from
 * the authentication entry through the phone step and returns the code screen. Each test then
 * reads the code that the server recorded for that number, types it into the code screen's
 * emailInput field, and continues through the password and profile steps. The checks read the
 * app's signed-in state and the user that GetUserUseCase returns, or the error shown on the step
 * that refused its input.
 */
package com.calberio.authentication.ui

import android.view.View
import com.calberio.authentication.AccountApp
import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.authentication.ui.register.code.AuthenticationValidationCodeFragment
import com.calberio.authentication.ui.register.credentials.RegisterPasswordFragment
import com.calberio.authentication.ui.register.profile.CreateProfileFragment
import com.calberio.authentication.ui.register.validate.PhoneFragment
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** An account made step by step (phone, code, password, profile) from the authentication entry. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /**
     * The rule's server keeps each texted code in sentCodes under the number in international
     * form, so the tests can read the code without any SMS.
     */
    @get:Rule
    val backend = BackendRule()

    /** Enters a new phone number and returns the code screen it leads to, and the number. */
    private fun toCodeStep(app: AccountApp, national: String): AuthenticationValidationCodeFragment {
        val main: AuthenticationMainFragment = app.openAuthentication()
        app.click(main.requireView().findViewById(R.id.btn_register))
        val phone: PhoneFragment = app.screen()
        // The national form is typed, but the code is stored under +33 plus the number without its
        // leading 0, so 0612345001 is looked up as +33612345001.
        app.text(phone.binding.phoneInput, national)
        app.click(phone.binding.btnResetSubmit)
        return app.screen()
    }

    @Test
    fun theStepsCreateTheAccountAndSignItIn() {
        val app = AccountApp().launch()
        val code = toCodeStep(app, "0612345001")
        // the SMS the user receives
        app.text(code.binding.emailInput, backend.server.sentCodes.getValue("+33612345001"))
        app.click(code.binding.btnResetSubmit)

        val password: RegisterPasswordFragment = app.screen()
        app.text(password.binding.passwordInput, "calbe-2024")
        app.text(password.binding.changePasswordConfirmation, "calbe-2024")
        app.click(password.binding.btnLoginSubmit)

        val profile: CreateProfileFragment = app.screen()
        app.text(profile.binding.emailInput, "camille.phone@calbe.example")
        app.text(profile.binding.firstnameInput, "Camille")
        app.text(profile.binding.lastnameInput, "Durand")
        // Setting isChecked directly accepts the terms without a click; the third test leaves the
        // box unset to show that the profile is then refused.
        profile.binding.cguCheck.isChecked = true
        app.click(profile.binding.btnLoginSubmit)

        // The wait ends once the navigator shows any fragment other than the profile step, so it
        // does not depend on which screen follows registration.
        app.waitFor("the flow to close") { app.nav.currentFragment?.takeIf { it !is CreateProfileFragment } }
        assertTrue(app.signedIn)
        val user = runBlocking { app.koin<GetUserUseCase>()(true) }
        assertEquals("camille.phone@calbe.example", (user as Result.Success).data.email)
    }

    @Test
    fun aWrongCodeIsReportedAndTheStepStays() {
        val app = AccountApp().launch()
        val code = toCodeStep(app, "0612345002")
        val right = backend.server.sentCodes.getValue("+33612345002")
        // This always picks a wrong code: if the sent code is 000000, then 111111 is typed, and
        // any other sent code gets 000000.
        app.text(code.binding.emailInput, if (right == "000000") "111111" else "000000")
        app.click(code.binding.btnResetSubmit)

        // takeIf yields null, and the wait continues, until the error view is both visible and
        // non-empty.
        val error = app.waitFor("the code error") { code.binding.loginError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals(app.string(R.string.invalid_code), error.text.toString())
        assertTrue(app.nav.currentFragment is AuthenticationValidationCodeFragment)
    }

    @Test
    fun theProfileIsNotSentUntilTheTermsAreAccepted() {
        val app = AccountApp().launch()
        val code = toCodeStep(app, "0612345003")
        app.text(code.binding.emailInput, backend.server.sentCodes.getValue("+33612345003"))
        app.click(code.binding.btnResetSubmit)
        val password: RegisterPasswordFragment = app.screen()
        app.text(password.binding.passwordInput, "calbe-2024")
        app.text(password.binding.changePasswordConfirmation, "calbe-2025")
        app.click(password.binding.btnLoginSubmit)
        // the confirmation differs: the step stays with the error on the confirmation
        assertEquals(app.string(R.string.signup_password_confirm_different), password.binding.confirmPasswordInputLayout.error?.toString())
        app.text(password.binding.changePasswordConfirmation, "calbe-2024")
        app.click(password.binding.btnLoginSubmit)

        val profile: CreateProfileFragment = app.screen()
        app.text(profile.binding.emailInput, "camille.terms@calbe.example")
        app.text(profile.binding.firstnameInput, "Camille")
        app.text(profile.binding.lastnameInput, "Durand")
        // The terms box is left unchecked, which is the only difference from the first test's
        // profile step.
        app.click(profile.binding.btnLoginSubmit)

        assertEquals(app.string(R.string.errorcgu), profile.binding.loginError.text.toString())
        assertTrue(app.nav.currentFragment is CreateProfileFragment)
        // Because the user is still signed out, the refused profile did not complete the
        // registration flow.
        assertFalse(app.signedIn)
    }
}
