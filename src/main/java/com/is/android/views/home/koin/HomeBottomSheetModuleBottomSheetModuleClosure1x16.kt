/*
 * Koin definition that builds the active week use case with no arguments, so nothing is resolved
 * from the scope.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x16: Scope.(DefinitionParameters) -> GetActiveWeekUseCase = {
    GetActiveWeekUseCase()
}
