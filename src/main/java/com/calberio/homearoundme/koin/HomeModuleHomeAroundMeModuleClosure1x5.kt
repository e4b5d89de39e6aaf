/*
 * Builds a GetProximityMapItemsUseCase for Koin from the Android context plus three dependencies
 * resolved from the scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x5 : (Scope, DefinitionParameters) -> GetProximityMapItemsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProximityMapItemsUseCase {
        // androidContext() needs Koin started with an Android context and throws otherwise, as
        // get() does for a type that is not defined.
        return GetProximityMapItemsUseCase(
            context = scope.androidContext(),
            repository = scope.get(),
            appNetworkManager = scope.get(),
            aroundMeV2Repository = scope.get()
        )
    }
}
