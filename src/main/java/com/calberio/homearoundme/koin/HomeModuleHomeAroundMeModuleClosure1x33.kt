/*
 * Builds a MapAroundMeOptionsToSettingsItemsUseCase for Koin by pairing a
 * FetchAroundMeOptionsUseCase with a FusedLocationClient, both looked up in the scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x33 : (Scope, DefinitionParameters) -> MapAroundMeOptionsToSettingsItemsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapAroundMeOptionsToSettingsItemsUseCase {
        // The fetch use case needs its own binding, and the fetch factory in turn needs
        // AroundMeV2Repository. A missing repository therefore also fails this lookup.
        return MapAroundMeOptionsToSettingsItemsUseCase(
            scope.get<FetchAroundMeOptionsUseCase>(),
            scope.get<FusedLocationClient>(),
        )
    }
}
