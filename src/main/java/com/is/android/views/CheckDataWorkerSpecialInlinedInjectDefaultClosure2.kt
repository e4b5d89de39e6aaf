/*
 * Resolves a JourneyRepository through Koin when invoked, using the captured component, qualifier
 * and parameters. Each call repeats the scope choice and the lookup, so this object keeps no
 * instance of its own.
 */
package com.`is`.android.views

import com.calberio.repository.journey.data.JourneyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckDataWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> JourneyRepository {
    override fun invoke(): JourneyRepository {
        // Use the component's own scope when it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unqualified definition, and null parameters pass no
        // arguments to it.
        return scope.get(JourneyRepository::class, qualifier, parameters)
    }
}
