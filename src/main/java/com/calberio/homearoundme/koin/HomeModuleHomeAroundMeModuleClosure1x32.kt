/*
 * Builds a FetchAroundMeOptionsUseCase for Koin on top of the AroundMeV2Repository from the scope,
 * without using the definition parameters.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.repository.aroundme.v2.AroundMeV2Repository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x32 : (Scope, DefinitionParameters) -> FetchAroundMeOptionsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): FetchAroundMeOptionsUseCase {
        // The options-to-settings-items factory resolves this use case type as its first argument.
        return FetchAroundMeOptionsUseCase(scope.get<AroundMeV2Repository>())
    }
}
