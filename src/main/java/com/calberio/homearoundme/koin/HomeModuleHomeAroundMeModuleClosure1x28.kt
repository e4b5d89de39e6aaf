/*
 * Builds an UpdateHomeSettingsCardUseCase for Koin, handing it the HomeSettingsRepository from the
 * scope. The definition parameters are not read.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x28 : (Scope, DefinitionParameters) -> UpdateHomeSettingsCardUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateHomeSettingsCardUseCase {
        // This is the same repository type the get-cards factory resolves, so both use cases go
        // through whatever the scope binds for it.
        return UpdateHomeSettingsCardUseCase(scope.get<HomeSettingsRepository>())
    }
}
