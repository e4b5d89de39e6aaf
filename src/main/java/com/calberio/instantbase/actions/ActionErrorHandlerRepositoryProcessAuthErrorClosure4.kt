/*
 * Invoked as a () -> Unit callback, it launches a task in the navigation's lifecycle coroutine
 * scope, whose request closure gets the repository and operator and whose success closure gets the
 * repository.
 */
package com.calberio.instantbase.actions

import android.widget.Toast
import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.network.AppNetwork

internal class ActionErrorHandlerRepositoryProcessAuthErrorClosure4(
    private val navigation: NavigationBundle,
    private val repository: ActionErrorHandlerRepository,
    private val brand: AppNetwork.Operator,
) : () -> Unit {
    override fun invoke() {
        navigation.lifecycleCoroutineScope.task<Unit> {
            request(block = ActionErrorHandlerRepositoryProcessAuthErrorClosure4x1x1(repository, brand))
            success(block = ActionErrorHandlerRepositoryProcessAuthErrorClosure4x1x2(repository))
            error {
                // Failures surface only as a short toast showing the error's localized message.
                Toast.makeText(navigation.context, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
