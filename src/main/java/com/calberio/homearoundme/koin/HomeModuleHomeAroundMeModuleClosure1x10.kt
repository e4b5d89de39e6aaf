/*
 * Creates a GetFreeFloatingFloatingDetailUseCase whenever Koin invokes this definition, pulling
 * Resources, PlaceRepository, ProximityRepository and AppNetworkManager out of the given scope and
 * passing them by name. Any parameters supplied at injection time are ignored.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [GetFreeFloatingFloatingDetailUseCase] instance using [AppNetworkManager] */
internal object HomeModuleHomeAroundMeModuleClosure1x10 :
    (Scope, DefinitionParameters) -> GetFreeFloatingFloatingDetailUseCase {
    /**
     * The return type is inferred from the constructor call, so it must remain a
     * GetFreeFloatingFloatingDetailUseCase to satisfy the declared function type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetFreeFloatingFloatingDetailUseCase(
        resources = scope.get<Resources>(),
        placeRepository = scope.get<PlaceRepository>(),
        proximityRepository = scope.get<ProximityRepository>(),
        appNetworkManager = scope.get<AppNetworkManager>(),
    )
}
