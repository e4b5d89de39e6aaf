/*
 * Koin definition for DeleteFavoritePlaceByIdUseCase. Unlike closures 1x1 through 1x5, it uses no
 * PlaceRepository: it resolves the concrete FavoritesManagerImpl type and
 * CoroutinesDispatcherProvider, so the scope must resolve FavoritesManagerImpl under that exact
 * type.
 */
package com.calberio.search.koin

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x6 : Function2<Scope, DefinitionParameters, DeleteFavoritePlaceByIdUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeleteFavoritePlaceByIdUseCase =
        DeleteFavoritePlaceByIdUseCase(repository = scope.get<FavoritesManagerImpl>(), dispatcherProvider = scope.get<CoroutinesDispatcherProvider>())
}
