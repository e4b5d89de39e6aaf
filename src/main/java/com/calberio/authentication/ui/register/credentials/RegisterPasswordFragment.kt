/*
 * Gives RegisterBaseFragment the password layout and marks its step as CREDENTIALS. The toolbar
 * uses default options.
 */
package com.calberio.authentication.ui.register.credentials

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreatePasswordFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * Registration step where the user chooses the account's password and types it again.
 */
class RegisterPasswordFragment : RegisterBaseFragment<AuthenticationCreatePasswordFragmentBinding>(R.layout.authentication_create_password_fragment) {

    /**
     * For this step, RegisterUserForm.validate checks both password fields and then that they
     * match.
     */
    override fun getStep(): RegistrationStep {
        return RegistrationStep.CREDENTIALS
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }
}
