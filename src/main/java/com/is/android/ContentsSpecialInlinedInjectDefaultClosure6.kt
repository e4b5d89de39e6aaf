/*
 * Looks up a LinesDisruptionManager in Koin when invoked. The only state is the component,
 * qualifier and parameters captured at construction.
 */
package com.`is`.android

import com.`is`.android.domain.disruptions.LinesDisruptionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContentsSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> `Any` {
    /**
     * A KoinScopeComponent resolves from its own scope, and every other component uses the root
     * scope, so scoped definitions are only visible in the first case.
     */
    override operator fun invoke(): `Any` { val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
return scope.get(LinesDisruptionManager::class, qualifier, parameters) }
}
