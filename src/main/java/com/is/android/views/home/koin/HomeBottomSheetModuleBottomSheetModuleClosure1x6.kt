/*
 * Koin definition that builds a GetFavoriteLinesDisruptionsUseCase, resolving its disruption
 * repository from the scope the same way the favorite and general disruption definitions do.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetFavoriteLinesDisruptionsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x6 :
    (Scope, DefinitionParameters) -> GetFavoriteLinesDisruptionsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetFavoriteLinesDisruptionsUseCase(
            disruptionRepository = scope.get()
        )
}
