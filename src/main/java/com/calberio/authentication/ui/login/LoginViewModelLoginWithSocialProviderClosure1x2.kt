/*
 * Handles a successful social login by wrapping the registered user in an Event and setting it on
 * the finalise-registration holder.
 */
package com.calberio.authentication.ui.login

import com.calberio.model.authentication.data.RegisterUser
import com.calberio.sdk.result.Event

internal class LoginViewModelLoginWithSocialProviderClosure1x2(
    private val viewModel: LoginViewModel
) : suspend (RegisterUser) -> Unit {

    override suspend fun invoke(user: RegisterUser) {
        viewModel._finaliseRegistrationEvent.setValue(Event(user))
    }
}
