/*
 * When invoked, opens the add-credit-card feature fragment, then has the repository rerun the last
 * request with the stored retry action and error.
 */
package com.calberio.instantbase.actions

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result

internal class ActionErrorHandlerRepositoryProcessAuthErrorClosure6(
    private val navigation: NavigationBundle,
    private val repository: ActionErrorHandlerRepository,
    private val retryAction: ActionFunction,
    private val error: Result.Error
) : () -> Unit {
    override fun invoke() {
        with(navigation) {
            navController.navigateToFeatureFragment("com.calberio.payment.ui.creditcard.AddCreditCardFragment")
            // Inside with, this is the NavigationBundle, passed as the last argument.
            ActionErrorHandlerRepository.reRunLastRequest(repository, retryAction, error, this)
        }
    }
}
