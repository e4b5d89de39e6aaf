/*
 * Builds RidesharingNotificationRepository from the notification remote data source in the Koin
 * scope, completing the chain from RidesharingService to remote data source to repository.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRemoteDataSource
import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RidesharingModuleRidesharingModuleClosure1x5: Scope.(parameters: DefinitionParameters) -> RidesharingNotificationRepository = {
    RidesharingNotificationRepository(get<RidesharingNotificationRemoteDataSource>())
}
