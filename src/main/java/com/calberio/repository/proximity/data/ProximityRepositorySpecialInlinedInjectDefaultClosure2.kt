/*
 * Supplies the AppNetworkManager on demand through Koin, using the stored qualifier and the
 * optional parameters factory.
 */
package com.calberio.repository.proximity.data

import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AppNetworkManager] from the component's own scope, or from the root scope.
 */
class ProximityRepositorySpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppNetworkManager {
    /**
     * The scope is chosen on each call, and the component's own scope wins whenever the component
     * has one.
     */
    override fun invoke(): AppNetworkManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
