/*
 * Exposes the AvoidLineDao of the scope's JourneyDatabase as its own dependency, which the
 * AvoidJourneyDataSource factory then requests together with AvoidStopDao.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.dao.AvoidLineDao
import com.calberio.repository.journey.data.dao.JourneyDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x2 : Function2<Scope, DefinitionParameters, AvoidLineDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvoidLineDao =
        scope.get<JourneyDatabase>().avoidLineDao()
}
