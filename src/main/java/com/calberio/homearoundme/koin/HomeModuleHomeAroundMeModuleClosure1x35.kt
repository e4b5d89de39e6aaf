/*
 * Builds the AroundMeOptionsViewModel for Koin from the Android context's Resources, the
 * options-to-settings-items use case, the network manager and the AroundMeV2Repository. The view
 * model gets the repository type directly as well as through the fetch use case chain behind the
 * mapping use case.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.AroundMeV2Repository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x35 : (Scope, DefinitionParameters) -> AroundMeOptionsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AroundMeOptionsViewModel {
        // androidContext() throws when Koin was started without an Android context, so this view
        // model cannot be built without one.
        return AroundMeOptionsViewModel(
            scope.androidContext().resources,
            scope.get<MapAroundMeOptionsToSettingsItemsUseCase>(),
            scope.get<AppNetworkManager>(),
            scope.get<AroundMeV2Repository>(),
        )
    }
}
