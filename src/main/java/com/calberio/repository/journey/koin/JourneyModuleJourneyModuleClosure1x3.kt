/*
 * Exposes the AvoidStopDao of the scope's JourneyDatabase, so resolving it needs a JourneyDatabase
 * definition; AvoidJourneyDataSource pairs it with AvoidLineDao.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.dao.AvoidStopDao
import com.calberio.repository.journey.data.dao.JourneyDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x3 : Function2<Scope, DefinitionParameters, AvoidStopDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvoidStopDao =
        scope.get<JourneyDatabase>().avoidStopDao()
}
