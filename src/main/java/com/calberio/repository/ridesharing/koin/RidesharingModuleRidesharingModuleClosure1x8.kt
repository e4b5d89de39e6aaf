/*
 * Builds UserJourneyRepository from the UserJourneyDataSource in the Koin scope; that data source
 * needs both the V1 and V3 ridesharing services to be resolvable.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.data.userjourney.UserJourneyDataSource
import com.calberio.repository.ridesharing.data.userjourney.UserJourneyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RidesharingModuleRidesharingModuleClosure1x8: Scope.(parameters: DefinitionParameters) -> UserJourneyRepository = {
    UserJourneyRepository(get<UserJourneyDataSource>())
}
