/*
 * Koin definition for the default search items: it resolves PlaceRepository from the calling scope
 * and returns a new DefaultGetDefaultSearchItemsUseCase, registered under its
 * GetDefaultSearchItemsUseCase return type.
 */
package com.calberio.search.koin

import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.domain.DefaultGetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x1 : Function2<Scope, DefinitionParameters, GetDefaultSearchItemsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetDefaultSearchItemsUseCase = DefaultGetDefaultSearchItemsUseCase(scope.get<PlaceRepository>())
}
