/*
 * Looks up a LineManager in Koin when invoked. The only state is the component, qualifier and
 * parameters captured at construction.
 */
package com.`is`.android

import com.`is`.android.domain.lines.LineManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContentsSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> `Any` {
    /**
     * A component that owns a scope resolves from that scope, and any other component falls back
     * to the Koin root scope, so the same definition may resolve differently.
     */
    override operator fun invoke(): `Any` { val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
return scope.get(LineManager::class, qualifier, parameters) }
}
