/*
 * Combines the AvoidLineDao and AvoidStopDao from the scope into one AvoidJourneyDataSource, which
 * DefaultJourneyRepository receives as its avoidJourneyDataSource argument.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.AvoidJourneyDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x9 : Function2<Scope, DefinitionParameters, AvoidJourneyDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvoidJourneyDataSource =
        AvoidJourneyDataSource(
            avoidLineDao = scope.get(),
            avoidStopDao = scope.get()
        )
}
