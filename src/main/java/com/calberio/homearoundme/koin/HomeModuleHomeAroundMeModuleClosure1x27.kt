/*
 * Builds a GetFavoriteBikeStationUseCase for Koin from three scope lookups: the favorites
 * repository, the place repository and the network manager. The definition parameters go unused.
 */
package com.calberio.homearoundme.koin

import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.domain.home.GetFavoriteBikeStationUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x27 : (Scope, DefinitionParameters) -> GetFavoriteBikeStationUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetFavoriteBikeStationUseCase {
        // The lookups are stored in locals first, so they resolve in this order, which differs
        // from the order the constructor takes them in.
        val favoritesRepository = scope.get<FavoritesPointOfMobilityRepository>()
        val placeRepository = scope.get<PlaceRepository>()
        val networkManager = scope.get<AppNetworkManager>()
        // The place repository goes first and the favorites repository second, the reverse of the
        // lookup order above.
        return GetFavoriteBikeStationUseCase(
            placeRepository,
            favoritesRepository,
            networkManager,
        )
    }
}
