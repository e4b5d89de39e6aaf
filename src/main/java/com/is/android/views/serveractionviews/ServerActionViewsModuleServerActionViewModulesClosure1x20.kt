/*
 * Koin factory that returns a new GetRidesharingAdsUseCase, which needs nothing from the scope or
 * the definition parameters.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x20 : (Scope, DefinitionParameters) -> GetRidesharingAdsUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetRidesharingAdsUseCase {
        // No Koin lookups happen here.
        return GetRidesharingAdsUseCase()
    }
}
