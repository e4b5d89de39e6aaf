package com.calberio.search.koin

import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetRecentItemsLocalUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Declarations are supplied by a separate closure object rather than an inline lambda; the
 * object's contents are not visible from this file.
 */
val searchModule = module(moduleDeclaration = SearchModuleSearchModuleClosure)

val updateLocalPlacesModule = module(moduleDeclaration = SearchModuleUpdateLocalPlacesModuleClosure)

val deleteSearchItemByIdModule = module {
    // Registered under DeleteSearchHistoryUseCase too, so callers asking for the interop type
    // receive this local implementation; factory means a new instance per request.
    factory { DeleteSearchItemByIdLocalUseCase(get<PlaceRepository>()) } bind DeleteSearchHistoryUseCase::class
}

val recentItemsModule = module {
    factory { GetRecentItemsLocalUseCase(get<PlaceRepository>()) } bind GetSearchHistoryUseCase::class
}
