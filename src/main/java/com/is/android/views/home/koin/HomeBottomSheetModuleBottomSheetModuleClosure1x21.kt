/*
 * Koin definition that builds a GetOngoingGuidanceUseCase from two dependencies resolved in the
 * given scope; each get() throws if its type has no definition.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetOngoingGuidanceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x21 :
    (Scope, DefinitionParameters) -> GetOngoingGuidanceUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetOngoingGuidanceUseCase(
        guidingManager = scope.get(),
        sdkTagManager = scope.get(),
    )
}
