/*
 * Koin definition function that builds a GetProximityListItemsUseCase from four dependencies
 * resolved out of the scope, ignoring the definition parameters.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x4 : (Scope, DefinitionParameters) -> GetProximityListItemsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProximityListItemsUseCase {
        // Each get() takes its type from the constructor parameter it fills, and resolution throws
        // if the scope has no matching definition.
        return GetProximityListItemsUseCase(
            repository = scope.get(),
            appNetworkManager = scope.get(),
            resources = scope.get(),
            layoutsRepository = scope.get()
        )
    }
}
