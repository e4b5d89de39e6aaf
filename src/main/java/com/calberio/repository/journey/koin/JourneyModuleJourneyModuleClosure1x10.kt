/*
 * Wraps the scope's FavoriteJourneyDao in a FavoriteJourneyDataSource; that DAO type is what the
 * JourneyModuleJourneyModuleClosure1x4 object derives from JourneyDatabase.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.FavoriteJourneyDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x10 : Function2<Scope, DefinitionParameters, FavoriteJourneyDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteJourneyDataSource =
        FavoriteJourneyDataSource(
            favoriteJourneyDao = scope.get()
        )
}
