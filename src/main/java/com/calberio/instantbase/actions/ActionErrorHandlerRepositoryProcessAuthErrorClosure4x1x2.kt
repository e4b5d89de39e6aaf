/*
 * A suspend function object of type `(Unit) -> Unit`, so it fits a success step that receives
 * Unit; it ignores the value and refreshes through the MaaS repository.
 */
package com.calberio.instantbase.actions

/**
 * Once the account is open, the providers of the user are loaded again so it shows as linked.
 */
internal class ActionErrorHandlerRepositoryProcessAuthErrorClosure4x1x2(
    private val repository: ActionErrorHandlerRepository,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        repository.maasRepository.refreshProviders()
    }
}
