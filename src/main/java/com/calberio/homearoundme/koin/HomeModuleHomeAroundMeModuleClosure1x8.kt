/*
 * Builds a GetKickScooterStationInfoUseCase for Koin from the same four scope-resolved types as
 * the car sharing and charging station definitions, ignoring the definition parameters.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x8 : (Scope, DefinitionParameters) -> GetKickScooterStationInfoUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetKickScooterStationInfoUseCase {
        // All four lookups run before construction, so a missing definition for any of them fails
        // the whole call and no use case is created.
        val proximityRepository: ProximityRepository = scope.get()
        val placeRepository: PlaceRepository = scope.get()
        val networkManager: AppNetworkManager = scope.get()
        val resources: Resources = scope.get()
        return GetKickScooterStationInfoUseCase(
            resources = resources,
            placeRepository = placeRepository,
            proximityRepository = proximityRepository,
            appNetworkManager = networkManager
        )
    }
}
