/*
 * Koin definition that wraps the scope's PlaceRepository in a new GetRecentItemsAsFlowUseCase per
 * request; searchModule also exposes it as GetSearchHistoryAsFlowUseCase.
 */
package com.calberio.search.koin

import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.domain.GetRecentItemsAsFlowUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x2 : Function2<Scope, DefinitionParameters, GetRecentItemsAsFlowUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetRecentItemsAsFlowUseCase = GetRecentItemsAsFlowUseCase(scope.get<PlaceRepository>())
}
