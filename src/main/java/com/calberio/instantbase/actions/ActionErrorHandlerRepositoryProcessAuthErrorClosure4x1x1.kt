/*
 * Wraps the account creation for one operator as a suspend function object, so it can be passed
 * where a `suspend () -> Result<Unit>` is expected and run later.
 */
package com.calberio.instantbase.actions

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork

/**
 * Opens the technical account of the user at the operator.
 */
internal class ActionErrorHandlerRepositoryProcessAuthErrorClosure4x1x1(
    private val repository: ActionErrorHandlerRepository,
    private val brand: AppNetwork.Operator,
) : suspend () -> Result<Unit> {
    /**
     * The call goes through the MaaS repository held by the error-handler repository, and its
     * Result is returned unchanged.
     */
    override suspend fun invoke(): Result<Unit> = repository.maasRepository.createServiceAccount(brand.id)
}
