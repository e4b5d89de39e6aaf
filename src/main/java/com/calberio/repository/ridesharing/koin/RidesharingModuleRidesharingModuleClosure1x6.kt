/*
 * Builds AdsRepository over the AdsRemoteDataSource resolved from Koin; that data source in turn
 * wraps RidesharingService, as the neighbouring ads definition shows.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.data.ads.AdsRemoteDataSource
import com.calberio.repository.ridesharing.data.ads.AdsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RidesharingModuleRidesharingModuleClosure1x6: Scope.(parameters: DefinitionParameters) -> AdsRepository = {
    AdsRepository(get<AdsRemoteDataSource>())
}
