/*
 * Ignores its Unit argument and calls the view model's showNext only when the moveToNext flag
 * given at construction is true.
 */
package com.calberio.authentication.ui.register

internal class RegistrationViewModelRequestValidationCodeClosure1x2(
    private val moveToNext: Boolean,
    private val viewModel: RegistrationViewModel
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        if (moveToNext) {
            viewModel.showNext()
        }
    }
}
