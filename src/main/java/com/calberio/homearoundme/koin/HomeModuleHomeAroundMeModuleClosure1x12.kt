/*
 * Builds GetClusteredLineStopPointInfoUseCase for the Koin graph from Resources, PlaceRepository,
 * ProximityRepository and AppNetworkManager taken from the calling scope, ignoring any definition
 * parameters.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [GetClusteredLineStopPointInfoUseCase] instance using [AppNetworkManager] */
internal object HomeModuleHomeAroundMeModuleClosure1x12 :
    (Scope, DefinitionParameters) -> GetClusteredLineStopPointInfoUseCase {
    /**
     * Arguments are passed by name, so their order here does not matter; this function always
     * constructs a new object, and whether callers share one depends on how Koin registers the
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetClusteredLineStopPointInfoUseCase =
        GetClusteredLineStopPointInfoUseCase(
            resources = scope.get<Resources>(),
            placeRepository = scope.get<PlaceRepository>(),
            proximityRepository = scope.get<ProximityRepository>(),
            appNetworkManager = scope.get<AppNetworkManager>(),
        )
}
