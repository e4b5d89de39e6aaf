/*
 * Creates UserJourneyDataSource with both RidesharingService and RidesharingServiceV3, so one data
 * source can reach both the V1 and V3 base URLs.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.api.RidesharingServiceV3
import com.calberio.repository.ridesharing.data.userjourney.UserJourneyDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The V1 service is passed first and the V3 service second, and that order must match the
 * constructor's parameter order.
 */
internal val RidesharingModuleRidesharingModuleClosure1x9: Scope.(parameters: DefinitionParameters) -> UserJourneyDataSource = {
    UserJourneyDataSource(get<RidesharingService>(), get<RidesharingServiceV3>())
}
