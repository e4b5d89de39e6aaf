/*
 * Koin definition that builds a GetGeneralDisruptionUseCase, resolving its disruption repository
 * by type from the scope it is invoked with; a failed lookup throws.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetGeneralDisruptionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x7 :
    (Scope, DefinitionParameters) -> GetGeneralDisruptionUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetGeneralDisruptionUseCase(
            disruptionRepository = scope.get()
        )
}
