/*
 * Gives RegisterBaseFragment the e-mail layout and marks its step as VALIDATE. The toolbar uses
 * default options.
 */
package com.calberio.authentication.ui.register.validate

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreateEmailFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * First registration step when accounts are confirmed by e-mail: the address the code goes to.
 */
class CreateEmailFragment : RegisterBaseFragment<AuthenticationCreateEmailFragmentBinding>(R.layout.authentication_create_email_fragment) {

    /**
     * For this step, RegisterUserForm.validate checks the e-mail in e-mail mode and the phone
     * otherwise.
     */
    override fun getStep(): RegistrationStep {
        return RegistrationStep.VALIDATE
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }
}
