/*
 * Koin definition that builds the network maps use case from two positional get() calls, each
 * resolved by its parameter's type.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetNetworkMapsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x19: Scope.(DefinitionParameters) -> GetNetworkMapsUseCase = {
    GetNetworkMapsUseCase(get(), get())
}
