/*
 * Koin definition that builds a GetProximityUseCase, pulling its only dependency from the scope; a
 * missing definition makes the call throw.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetProximityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x4 :
    (Scope, DefinitionParameters) -> GetProximityUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetProximityUseCase(
        proximityRepository = scope.get()
    )
}
