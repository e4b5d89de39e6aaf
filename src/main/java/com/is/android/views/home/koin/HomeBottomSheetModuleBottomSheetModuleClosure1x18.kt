/*
 * Koin definition that binds the favorite destination contract to its default implementation, so
 * lookups of GetFavoriteDestinationUseCase return DefaultGetFavoriteDestinationUseCase.
 */
package com.`is`.android.views.home.koin

import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.`is`.android.domain.home.DefaultGetFavoriteDestinationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All four collaborators are resolved by type from the scope and must each have a definition.
 */
internal val HomeBottomSheetModuleBottomSheetModuleClosure1x18: Scope.(DefinitionParameters) -> GetFavoriteDestinationUseCase = {
    DefaultGetFavoriteDestinationUseCase(
        favoriteRepository = get(),
        withLastSearchUseCase = get(),
        sdkTagManager = get(),
        deleteSearchHistoryUseCase = get(),
    )
}
