/*
 * Supplies a FavoritesManager from Koin on each invocation, using the captured component, optional
 * qualifier and optional parameters. The lookup runs again on every call and nothing is stored
 * here.
 */
package com.`is`.android.views

import com.`is`.android.domain.favorites.FavoritesManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckDataWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FavoritesManager {
    override fun invoke(): FavoritesManager {
        // Use the component's own scope when it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // If the chosen scope has no matching definition, Koin's get throws an exception instead
        // of returning null.
        return scope.get(FavoritesManager::class, qualifier, parameters)
    }
}
