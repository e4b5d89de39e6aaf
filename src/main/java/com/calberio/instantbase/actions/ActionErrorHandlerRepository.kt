/*
 * Turns a failed MaaS action's Result.Error into what the user sees, and gives the retry path back
 * to the action itself. processError picks one outcome per error; processAuthError refines the
 * authentication cases using the action's operator, and reRunLastRequest re-runs the action's
 * retryBlock.
 */
package com.calberio.instantbase.actions

import android.widget.Toast
import com.calberio.core.data.actions.ActionErrorHandler
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.dialog.showActivateProviderAlert
import com.calberio.core.util.dialog.showConcurrentBookingAlert
import com.calberio.core.util.dialog.showCreditCardRequiredAlert
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.action.WithOperator
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.ErrorMessages

/**
 * Decides what the user sees when a MaaS action fails. A handler registered for the error code
 * goes first; then a refused authentication asks to add a payment card (402) or to open an
 * account at the action's operator (401, 403); a concurrent booking shows its alert; any other
 * error is shown as a short toast.
 */
class ActionErrorHandlerRepository(
    private val appNetworkManager: AppNetworkManager,
    internal val maasRepository: MaasRepository,
    private val actionErrorHandlers: List<ActionErrorHandler>,
) {

    fun processError(error: Result.Error, retryAction: ActionFunction, navigation: NavigationBundle) {
        // Only the first handler with a matching code is used, so a second registration for the
        // same code is never reached.
        val handler = actionErrorHandlers.firstOrNull { it.errorCode == error.code }
        when {
            // A registered handler takes precedence over everything below, even for 401, 402 or
            // 403; its callback re-runs the action when invoked.
            handler != null -> handler.handle(error, navigation.context, navigation.navController) {
                reRunLastRequest(this, retryAction, error, navigation)
            }
            error.code in AUTH_ERROR_CODES -> processAuthError(error, retryAction, navigation)
            // Only reached with no handler and a code outside 401, 402 and 403; a 403 of this type
            // takes the authentication path instead.
            error.type == ErrorMessages.CONCURRENT_BOOKING -> navigation.context.showConcurrentBookingAlert()
            else -> Toast.makeText(navigation.context, error.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun processAuthError(error: Result.Error, retryAction: ActionFunction, navigation: NavigationBundle) {
        // Null when the action carries no operator, its brandId is null, or the network has no
        // brand for that id.
        val brand = (retryAction.action as? WithOperator)?.brandId?.let { appNetworkManager.network.brands[it] }
        when {
            // 402 is checked before the brand, so a missing payment card is asked for even when
            // the action has an operator.
            error.code == HTTP_PAYMENT_REQUIRED -> navigation.context.showCreditCardRequiredAlert(
                ActionErrorHandlerRepositoryProcessAuthErrorClosure6(navigation, this, retryAction, error)
            )
            // For 401 or 403 the account alert needs a known brand; without one the error falls
            // through to a toast.
            brand != null -> navigation.context.showActivateProviderAlert(
                brand,
                ActionErrorHandlerRepositoryProcessAuthErrorClosure4(navigation, this, brand),
                ActionErrorHandlerRepositoryProcessAuthErrorClosure5
            )
            else -> Toast.makeText(navigation.context, error.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_PAYMENT_REQUIRED = 402
        private const val HTTP_FORBIDDEN = 403
        private val AUTH_ERROR_CODES = listOf(HTTP_UNAUTHORIZED, HTTP_PAYMENT_REQUIRED, HTTP_FORBIDDEN)

        /**
         * Runs the failed action again, once what the error asked for has been done.
         */
        fun reRunLastRequest(
            repository: ActionErrorHandlerRepository,
            retryAction: ActionFunction,
            error: Result.Error,
            navigation: NavigationBundle
        ) {
            Timber.i("Retrying ${retryAction.action} after $error")
            retryAction.retryBlock()
        }
    }
}
