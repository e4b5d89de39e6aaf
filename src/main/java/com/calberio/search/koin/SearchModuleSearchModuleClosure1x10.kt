/*
 * Koin definition that builds SearchViewModel from one caller-supplied value, ten scope lookups
 * and the Android context. params.get matches the SavedStateHandle by type and throws a
 * DefinitionParameterException when the caller passed none, just like the explicit check in
 * SearchMapViewModel's definition.
 */
package com.calberio.search.koin

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import com.calberio.search.domain.TrackSearchItemsUseCase
import com.calberio.search.ui.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x10 : Function2<Scope, DefinitionParameters, SearchViewModel> {
    /**
     * Each dependency is resolved by exact type when the view model is created. The use cases come
     * from searchModule's own factories, and DeleteSearchItemByIdLocalUseCase comes from
     * deleteSearchItemByIdModule. FusedLocationClient, Resources and CoroutinesDispatcherProvider
     * are declared by none of these modules, so a missing one fails only when the view model is
     * requested.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchViewModel = SearchViewModel(
        savedStateHandle = params.get<SavedStateHandle>(),
        defaultPlaces = scope.get<GetDefaultSearchItemsUseCase>(),
        places = scope.get<GetSearchItemsRemoteUseCase>(),
        savePlace = scope.get<AddPlaceLocalUseCase>(),
        deleteFavoritePlace = scope.get<DeleteFavoritePlaceByIdUseCase>(),
        deletePlace = scope.get<DeleteSearchItemByIdLocalUseCase>(),
        saveRecentToFavorite = scope.get<AddRecentItemToFavoritesLocalUseCase>(),
        locationClient = scope.get<FusedLocationClient>(),
        resources = scope.get<Resources>(),
        dispatcherProvider = scope.get<CoroutinesDispatcherProvider>(),
        track = scope.get<TrackSearchItemsUseCase>(),
        context = scope.androidContext()
    )
}
