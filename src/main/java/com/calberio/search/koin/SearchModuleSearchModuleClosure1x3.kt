/*
 * Koin definition for the remote search use case, combining PlaceRepository, Android Resources and
 * AppNetworkManager, each resolved by type from the calling scope. A missing binding fails only
 * when the use case is requested.
 */
package com.calberio.search.koin

import android.content.res.Resources
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x3 : Function2<Scope, DefinitionParameters, GetSearchItemsRemoteUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetSearchItemsRemoteUseCase =
        GetSearchItemsRemoteUseCase(placeRepository = scope.get<PlaceRepository>(), res = scope.get<Resources>(), appNetworkManager = scope.get<AppNetworkManager>())
}
