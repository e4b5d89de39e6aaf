/*
 * Koin factory for GetPlaceItemBrandUseCase that combines the scope's ProximityRepository with its
 * AppNetworkManager; the bike and scooter station detail view model factories resolve this use
 * case from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x14 : (Scope, DefinitionParameters) -> GetPlaceItemBrandUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetPlaceItemBrandUseCase {
        // The repository must come first and the network manager second.
        return GetPlaceItemBrandUseCase(
            scope.get<ProximityRepository>(),
            scope.get<AppNetworkManager>()
        )
    }
}
