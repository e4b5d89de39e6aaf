/*
 * Assembles DefaultJourneyRepository as the JourneyRepository from the avoid, favorite and recent
 * data sources, the remote data source and shared services in the scope.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.DefaultJourneyRepository
import com.calberio.repository.journey.data.JourneyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x7 : Function2<Scope, DefinitionParameters, JourneyRepository> {
    /**
     * flextimeRepository uses getOrNull, so the repository is still built without a flextime
     * definition; every other argument throws if unresolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JourneyRepository =
        DefaultJourneyRepository(
            sdkTagManager = scope.get(),
            appNetworkManager = scope.get(),
            avoidJourneyDataSource = scope.get(),
            favoriteJourneyDataSource = scope.get(),
            recentJourneyDataSource = scope.get(),
            remote = scope.get(),
            gson = scope.get(),
            flextimeRepository = scope.getOrNull()
        )
}
