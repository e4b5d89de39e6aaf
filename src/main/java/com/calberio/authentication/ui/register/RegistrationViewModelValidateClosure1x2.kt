/*
 * Ignores its Unit argument and always calls showNext on the view model it holds.
 */
package com.calberio.authentication.ui.register

internal class RegistrationViewModelValidateClosure1x2(
    private val viewModel: RegistrationViewModel
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        viewModel.showNext()
    }
}
