/*
 * Koin factory that builds AroundMeAccessibleViewModel from the filtered stop area use case and
 * the fused location client, both resolved from the scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x25 :
    Function2<Scope, DefinitionParameters, AroundMeAccessibleViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AroundMeAccessibleViewModel {
        // The arguments are positional, with the use case first and the location client second.
        // get throws if either definition is missing.
        return AroundMeAccessibleViewModel(
            scope.get<GetFilteredStopAreaUseCase>(),
            scope.get<FusedLocationClient>()
        )
    }
}
