/*
 * Creates RidesharingNotificationRemoteDataSource over RidesharingService, whose Retrofit factory
 * in this package uses BaseUrlString.V1; RidesharingNotificationRepository in turn resolves this
 * data source from Koin.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RidesharingModuleRidesharingModuleClosure1x4: Scope.(parameters: DefinitionParameters) -> RidesharingNotificationRemoteDataSource = {
    RidesharingNotificationRemoteDataSource(get<RidesharingService>())
}
