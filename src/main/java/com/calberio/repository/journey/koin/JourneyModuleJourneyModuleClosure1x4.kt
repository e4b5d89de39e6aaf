/*
 * Exposes the FavoriteJourneyDao of the scope's JourneyDatabase; FavoriteJourneyDataSource is its
 * consumer here, receiving it through the favoriteJourneyDao parameter.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.dao.FavoriteJourneyDao
import com.calberio.repository.journey.data.dao.JourneyDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x4 : Function2<Scope, DefinitionParameters, FavoriteJourneyDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteJourneyDao =
        scope.get<JourneyDatabase>().favoriteJourneyDao()
}
