/*
 * Wraps the scope's RecentJourneyDao in a RecentJourneyDataSource; Koin throws here if no
 * RecentJourneyDao definition is available, such as the one from
 * JourneyModuleJourneyModuleClosure1x5.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.RecentJourneyDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x11 : Function2<Scope, DefinitionParameters, RecentJourneyDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecentJourneyDataSource =
        RecentJourneyDataSource(
            recentJourneyDao = scope.get())
}
