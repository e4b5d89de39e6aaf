/*
 * Koin definition that builds a GetCarSharingStationInfoUseCase from a proximity repository, a
 * place repository, a network manager and Android Resources, all taken from the scope.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x7 : (Scope, DefinitionParameters) -> GetCarSharingStationInfoUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetCarSharingStationInfoUseCase {
        // The explicit local types tell each get() what to resolve, and the values are then passed
        // by name, so the constructor's parameter order does not matter here.
        val proximityRepository: ProximityRepository = scope.get()
        val placeRepository: PlaceRepository = scope.get()
        val networkManager: AppNetworkManager = scope.get()
        val resources: Resources = scope.get()
        return GetCarSharingStationInfoUseCase(
            resources = resources,
            placeRepository = placeRepository,
            proximityRepository = proximityRepository,
            appNetworkManager = networkManager
        )
    }
}
