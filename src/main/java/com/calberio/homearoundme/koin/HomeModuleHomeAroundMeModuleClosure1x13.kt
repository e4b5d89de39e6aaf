/*
 * Provides a GetParkingInfoUseCase to Koin, assembled from the proximity and place repositories,
 * AppNetworkManager and Resources found in the scope; definition parameters are left unused.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [GetParkingInfoUseCase] instance using [AppNetworkManager] */
internal object HomeModuleHomeAroundMeModuleClosure1x13 : (Scope, DefinitionParameters) -> GetParkingInfoUseCase {

    /**
     * Every call constructs a fresh use case; any caching is up to the Koin definition that wraps
     * this function.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetParkingInfoUseCase {
        return GetParkingInfoUseCase(
            proximityRepository = scope.get<ProximityRepository>(),
            placeRepository = scope.get<PlaceRepository>(),
            appNetworkManager = scope.get<AppNetworkManager>(),
            resources = scope.get<Resources>(),
        )
    }
}
