/*
 * Returns a GetSearchHistoryUseCase resolved through Koin each time the function is called, using
 * the captured component, qualifier and parameters. The instance is looked up again on every call
 * and is never held in a field.
 */
package com.`is`.android.views

import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckDataWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetSearchHistoryUseCase {
    override fun invoke(): GetSearchHistoryUseCase {
        // Use the component's own scope when it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The component's scope is checked before the root scope, so a definition in that scope
        // wins even if the root scope has one too.
        return scope.get(GetSearchHistoryUseCase::class, qualifier, parameters)
    }
}
