/*
 * Koin definition that creates a new LastTripSearchManager on each invoke, taking no dependencies
 * from the scope or the parameters.
 */
package com.`is`.android

import com.`is`.android.domain.trip.lastsearch.LastTripSearchManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x5 : Function2<Scope, DefinitionParameters, LastTripSearchManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LastTripSearchManager {
        return LastTripSearchManager()
    }
}
