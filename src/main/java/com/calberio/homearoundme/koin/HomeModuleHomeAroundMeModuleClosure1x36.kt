/*
 * Builds the AroundMeOptionsSublevelViewModel for Koin, the one factory here that reads its
 * definition parameters. The caller must pass a SavedStateHandle, while the sublevel mapping use
 * case and the AroundMeV2Repository come from the scope.
 */
package com.calberio.homearoundme.koin

import androidx.lifecycle.SavedStateHandle

import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsSublevelViewModel
import com.calberio.repository.aroundme.v2.AroundMeV2Repository

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object HomeModuleHomeAroundMeModuleClosure1x36 : (Scope, DefinitionParameters) -> AroundMeOptionsSublevelViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AroundMeOptionsSublevelViewModel {
        // getOrNull finds the handle by its type, not its position. If no SavedStateHandle was
        // supplied, the factory throws DefinitionParameterException naming the full class instead
        // of building a view model without saved state.
        val handle = params.getOrNull<SavedStateHandle>(SavedStateHandle::class)
            ?: throw DefinitionParameterException("No value found for type '${SavedStateHandle::class.getFullName()}'")
        // The handle comes first, then the use case and the repository, in constructor order.
        return AroundMeOptionsSublevelViewModel(
            handle,
            scope.get<MapAroundMeOptionsSublevelToSettingsItemsUseCase>(),
            scope.get<AroundMeV2Repository>(),
        )
    }
}
