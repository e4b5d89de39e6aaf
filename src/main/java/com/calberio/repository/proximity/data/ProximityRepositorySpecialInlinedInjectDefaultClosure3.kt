/*
 * Supplies Android Resources on demand through Koin, with the same scope choice as the other
 * resolvers here.
 */
package com.calberio.repository.proximity.data

import android.content.res.Resources
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Resources] from the component's own scope, or from the root scope.
 */
class ProximityRepositorySpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Resources {
    /**
     * A null qualifier and null parameters ask Koin for the unnamed Resources definition.
     */
    override fun invoke(): Resources =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
