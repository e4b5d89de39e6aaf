/*
 * Supplies a GetProximityDetailUseCase to Koin, resolving its five collaborators from the scope on
 * each invocation: Resources, the place and proximity repositories, AppNetworkManager and the
 * favorites point-of-mobility repository.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [GetProximityDetailUseCase] instance using [AppNetworkManager] */
internal object HomeModuleHomeAroundMeModuleClosure1x11 : (Scope, DefinitionParameters) -> GetProximityDetailUseCase {
    /**
     * Each scope.get resolves by type alone, so a missing definition for any of these types makes
     * the call throw rather than build a partial use case; the DefinitionParameters are not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProximityDetailUseCase = GetProximityDetailUseCase(
        resources = scope.get<Resources>(),
        placeRepository = scope.get<PlaceRepository>(),
        proximityRepository = scope.get<ProximityRepository>(),
        appNetworkManager = scope.get<AppNetworkManager>(),
        favoritesPOMRepository = scope.get<FavoritesPointOfMobilityRepository>(),
    )
}
