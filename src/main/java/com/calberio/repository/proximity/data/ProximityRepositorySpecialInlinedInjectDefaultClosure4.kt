package com.calberio.repository.proximity.data

import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Gson] instance from the component's own scope, or from the root scope.
 */
class ProximityRepositorySpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Gson {
    /**
     * Each call resolves again, from the component scope or else from the root scope, so the
     * returned Gson depends on how that scope defines it.
     */
    override fun invoke(): Gson =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
