/*
 * Resolves an UpdateSearchHistoryUseCase through Koin whenever it is invoked, using the captured
 * component, qualifier and parameters. Because the lookup runs on each call, any caching comes
 * from the Koin definition itself.
 */
package com.`is`.android.views

import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckDataWorkerSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UpdateSearchHistoryUseCase {
    override fun invoke(): UpdateSearchHistoryUseCase {
        // Use the component's own scope when it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Null qualifier and parameters select the plain definition and pass it no injected
        // arguments.
        return scope.get(UpdateSearchHistoryUseCase::class, qualifier, parameters)
    }
}
