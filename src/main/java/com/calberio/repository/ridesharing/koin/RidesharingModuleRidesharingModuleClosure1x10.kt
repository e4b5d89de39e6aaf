/*
 * Builds a CommunityRemoteDataSource from the RidesharingUserService resolved in the Koin scope;
 * the Retrofit factory for that service in this package targets BaseUrlString.User.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingUserService
import com.calberio.repository.ridesharing.data.community.CommunityRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RidesharingModuleRidesharingModuleClosure1x10: Scope.(parameters: DefinitionParameters) -> CommunityRemoteDataSource = {
    CommunityRemoteDataSource(get<RidesharingUserService>())
}
