/*
 * Koin definition that builds a GetHomeTodUserJourneysUseCase from a repository and a
 * position-sending dependency, both resolved from the scope by their constructor parameter types.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.tod.GetHomeTodUserJourneysUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x8 :
    (Scope, DefinitionParameters) -> GetHomeTodUserJourneysUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetHomeTodUserJourneysUseCase(
            repository = scope.get(),
            sendUserPosition = scope.get()
        )
}
