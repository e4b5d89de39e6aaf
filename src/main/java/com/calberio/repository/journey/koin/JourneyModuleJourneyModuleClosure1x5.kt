/*
 * Exposes the RecentJourneyDao of the scope's JourneyDatabase; RecentJourneyDataSource is its
 * consumer here, receiving it through the recentJourneyDao parameter.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.dao.JourneyDatabase
import com.calberio.repository.journey.data.dao.RecentJourneyDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x5 : Function2<Scope, DefinitionParameters, RecentJourneyDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecentJourneyDao =
        scope.get<JourneyDatabase>().recentJourneyDao()
}
