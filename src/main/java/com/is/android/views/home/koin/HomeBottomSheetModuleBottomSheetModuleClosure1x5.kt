/*
 * Koin definition that builds a GetFavoriteNextDepartureUseCase, whose repository is resolved from
 * the scope, so it receives whatever instance that scope's definition provides.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetFavoriteNextDepartureUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x5 :
    (Scope, DefinitionParameters) -> GetFavoriteNextDepartureUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetFavoriteNextDepartureUseCase(
        favoriteNextDepartureRepository = scope.get()
    )
}
