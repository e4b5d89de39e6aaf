/*
 * Builds the favorites delegate for the home screen as a Koin definition factory. The add and
 * delete use cases are optional, while the favorites repository must be registered. The definition
 * parameters are not read.
 */
package com.calberio.homearoundme.koin

import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.ui.home.DefaultFavoritesDelegate
import com.calberio.homearoundme.ui.home.FavoritesDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x19 : Function2<Scope, DefinitionParameters, FavoritesDelegate> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FavoritesDelegate {
        // getOrNull yields null when no add or delete use case is registered, so the delegate gets
        // nulls rather than a failed build. get on the repository throws if it has no definition.
        return DefaultFavoritesDelegate(
            addFavoritePlace = scope.getOrNull<AddFavoritePlaceUseCase>(),
            deleteFavoritePlace = scope.getOrNull<DeleteFavoritePlaceUseCase>(),
            favoritesPointOfMobilityRepository = scope.get<FavoritesPointOfMobilityRepository>()
        )
    }
}
