/*
 * Hands the type of each Result.Error it receives to the held view model's handleErrorMessage,
 * with no other handling.
 */
package com.calberio.authentication.ui.register

import com.calberio.core.utilities.result.Result

internal class RegistrationViewModelValidateClosure1x3(
    private val viewModel: RegistrationViewModel
) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(e: Result.Error) {
        viewModel.handleErrorMessage(e.type)
    }
}
