/*
 * Koin factory that assembles a MaasActionRepository from the location, Maas, error-handling and
 * network dependencies in the scope, ignoring the definition parameters.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.MaasActionRepository
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x2 : (Scope, DefinitionParameters) -> MaasActionRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): MaasActionRepository {
        // Four dependencies use get and fail if absent, but GetMixedSopUseCase uses getOrNull, so
        // the repository is still built, with null, when no such definition is registered.
        return MaasActionRepository(
            fusedLocationClient = scope.get<FusedLocationClient>(),
            maasRepository = scope.get<MaasRepository>(),
            actionErrorHandlerRepository = scope.get<ActionErrorHandlerRepository>(),
            appNetworkManager = scope.get<AppNetworkManager>(),
            getMixedSopUseCase = scope.getOrNull<GetMixedSopUseCase>()
        )
    }
}
