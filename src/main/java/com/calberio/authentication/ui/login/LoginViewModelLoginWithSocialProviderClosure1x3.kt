/*
 * Handles a social login error by discarding the error's details and showing the generic
 * authentication error message instead.
 */
package com.calberio.authentication.ui.login

import com.calberio.authentication.R
import com.calberio.core.utilities.result.Result

internal class LoginViewModelLoginWithSocialProviderClosure1x3(
    private val viewModel: LoginViewModel
) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(error: Result.Error) {
        viewModel.setError(R.string.authentication_generic_error)
    }
}
