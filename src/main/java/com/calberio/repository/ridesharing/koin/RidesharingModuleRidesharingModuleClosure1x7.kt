/*
 * Creates AdsRemoteDataSource over RidesharingService, the V1 Retrofit proxy, so ad calls share
 * the V1 base URL with notification calls.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.data.ads.AdsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RidesharingModuleRidesharingModuleClosure1x7: Scope.(parameters: DefinitionParameters) -> AdsRemoteDataSource = {
    AdsRemoteDataSource(get<RidesharingService>())
}
