/*
 * Koin definition that builds a GetFavoriteDisruptionsUseCase around a disruption repository,
 * which Koin looks up by the constructor parameter's declared type.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetFavoriteDisruptionsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x3 :
    (Scope, DefinitionParameters) -> GetFavoriteDisruptionsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetFavoriteDisruptionsUseCase(
        disruptionRepository = scope.get(),
    )
}
