package com.calberio.authentication.ui.register

import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.utilities.result.Result

/** Confirms the code entered for the e-mail or phone number, depending on the mode. */
internal class RegistrationViewModelValidateClosure1x1(
    private val viewModel: RegistrationViewModel
) : suspend () -> Result<Unit> {

    override suspend fun invoke(): Result<Unit> {
        // Must pick the same destination as the code request, or the code checked belongs to
        // another address.
        val dest = if (viewModel.mode === ValidationMode.EMAIL) viewModel.form.email.data else viewModel.form.phone.data
        val mode = viewModel.mode
        val code = viewModel.form.code.data
        return viewModel.validateCode(mode, dest, code)
    }
}
