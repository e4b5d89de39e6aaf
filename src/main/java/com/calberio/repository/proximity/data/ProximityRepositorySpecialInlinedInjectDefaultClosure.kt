/*
 * Supplies a ProximityRemoteDataSource on demand through Koin, resolving it with the stored
 * qualifier and parameters.
 */
package com.calberio.repository.proximity.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ProximityRemoteDataSource] from the component's own scope, or from the root scope.
 */
class ProximityRepositorySpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProximityRemoteDataSource {
    /**
     * Resolution runs on every invoke, so a caller that wants one shared instance must keep the
     * result itself.
     */
    override fun invoke(): ProximityRemoteDataSource =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
