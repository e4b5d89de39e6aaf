/*
 * Builds a GetProximityDetailedItemUseCase for Koin from a GetProximityListItemsUseCase and four
 * other dependencies resolved from the scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x6 : (Scope, DefinitionParameters) -> GetProximityDetailedItemUseCase {
    /**
     * The list use case is requested by explicit type, so it comes from the scope's
     * GetProximityListItemsUseCase definition rather than being constructed here.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProximityDetailedItemUseCase = GetProximityDetailedItemUseCase(
        getProximityList = scope.get<GetProximityListItemsUseCase>(),
        repository = scope.get(),
        appNetworkManager = scope.get(),
        resources = scope.get(),
        layoutsRepository = scope.get()
    )
}
