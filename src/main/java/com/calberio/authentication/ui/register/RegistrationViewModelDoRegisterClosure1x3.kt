/*
 * Forwards the type of a received Result.Error to the view model's handleErrorMessage and does
 * nothing else with it.
 */
package com.calberio.authentication.ui.register

import com.calberio.core.utilities.result.Result

internal class RegistrationViewModelDoRegisterClosure1x3(
    private val viewModel: RegistrationViewModel
) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(e: Result.Error) {
        viewModel.handleErrorMessage(e.type)
    }
}
