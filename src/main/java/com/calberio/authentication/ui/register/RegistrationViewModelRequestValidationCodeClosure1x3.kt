/*
 * Takes a Result.Error and passes only its type to the view model's handleErrorMessage, returning
 * nothing.
 */
package com.calberio.authentication.ui.register

import com.calberio.core.utilities.result.Result

internal class RegistrationViewModelRequestValidationCodeClosure1x3(
    private val viewModel: RegistrationViewModel
) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(e: Result.Error) {
        viewModel.handleErrorMessage(e.type)
    }
}
