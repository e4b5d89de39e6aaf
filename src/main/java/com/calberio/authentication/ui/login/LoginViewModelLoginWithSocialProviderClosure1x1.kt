/*
 * Performs the social-provider login and returns its result; the form's username and password are
 * read when invoked, not when constructed, while the provider is fixed at construction.
 */
package com.calberio.authentication.ui.login

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser

internal class LoginViewModelLoginWithSocialProviderClosure1x1(
    private val viewModel: LoginViewModel,
    private val provider: String
) : suspend () -> Result<RegisterUser> {

    override suspend fun invoke(): Result<RegisterUser> {
        return viewModel.loginWithSocial(viewModel.form.username.data, viewModel.form.password.data, provider)
    }
}
