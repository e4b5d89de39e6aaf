/*
 * Builds a GetHomeSettingsCardsUseCase for Koin from the HomeSettingsRepository and
 * LayoutsRepository in the scope passed in. The definition parameters are ignored.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import com.calberio.repository.core.layouts.data.LayoutsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x26 : (Scope, DefinitionParameters) -> GetHomeSettingsCardsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetHomeSettingsCardsUseCase {
        // Arguments are passed in constructor order, settings repository first. Koin's get throws
        // if either type has no binding, so nothing is built then.
        return GetHomeSettingsCardsUseCase(
            scope.get<HomeSettingsRepository>(),
            scope.get<LayoutsRepository>()
        )
    }
}
