/*
 * Builds a MapAroundMeOptionsSublevelToSettingsItemsUseCase for Koin from the Android context's
 * Resources, the AroundMeV2Repository and the AppNetworkManager. Resources are read through
 * androidContext(), so Koin must have been started with an Android context.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.AroundMeV2Repository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x34 :
    (Scope, DefinitionParameters) -> MapAroundMeOptionsSublevelToSettingsItemsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapAroundMeOptionsSublevelToSettingsItemsUseCase {
        // Resources come first, then the repository, then the network manager, matching the
        // constructor's parameter order.
        return MapAroundMeOptionsSublevelToSettingsItemsUseCase(
            scope.androidContext().resources,
            scope.get<AroundMeV2Repository>(),
            scope.get<AppNetworkManager>(),
        )
    }
}
