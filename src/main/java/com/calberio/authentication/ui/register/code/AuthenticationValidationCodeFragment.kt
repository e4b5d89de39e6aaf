/*
 * Gives RegisterBaseFragment the code-entry layout and marks its step as CODE. The toolbar uses
 * default options.
 */
package com.calberio.authentication.ui.register.code

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationValidationCodeFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * Registration step where the user types the code sent to the e-mail or phone; it can be sent
 * again.
 */
class AuthenticationValidationCodeFragment : RegisterBaseFragment<AuthenticationValidationCodeFragmentBinding>(R.layout.authentication_validation_code_fragment) {

    /**
     * For this step, RegisterUserForm.validate checks only the code field.
     */
    override fun getStep(): RegistrationStep {
        return RegistrationStep.CODE
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }
}
