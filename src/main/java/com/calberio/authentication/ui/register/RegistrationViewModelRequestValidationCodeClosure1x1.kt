package com.calberio.authentication.ui.register

import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.utilities.result.Result

/** Sends a validation code to the e-mail or phone number entered, depending on the mode. */
internal class RegistrationViewModelRequestValidationCodeClosure1x1(
    private val viewModel: RegistrationViewModel
) : suspend () -> Result<Unit> {

    override suspend fun invoke(): Result<Unit> {
        val mode = viewModel.mode
        // Any mode other than EMAIL falls back to the phone number, so mode and destination must
        // stay paired.
        val dest = if (viewModel.mode === ValidationMode.EMAIL) viewModel.form.email.data else viewModel.form.phone.data
        return viewModel.sendValidation(mode, dest)
    }
}
