/*
 * Koin definition that builds a GetNewsFeedUseCase, taking its repository from the scope by the
 * constructor parameter's inferred type.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetNewsFeedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x20 :
    (Scope, DefinitionParameters) -> GetNewsFeedUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetNewsFeedUseCase(
        repository = scope.get()
    )
}
