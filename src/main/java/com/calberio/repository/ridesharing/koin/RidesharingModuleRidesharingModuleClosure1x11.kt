/*
 * Binds the CommunityRepository type to a DefaultCommunityRepository that wraps the scope's
 * CommunityRemoteDataSource.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.data.community.CommunityRemoteDataSource
import com.calberio.repository.ridesharing.data.community.CommunityRepository
import com.calberio.repository.ridesharing.data.community.DefaultCommunityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers asking for CommunityRepository get the default implementation, and Koin's get throws if
 * no CommunityRemoteDataSource definition can be resolved.
 */
internal val RidesharingModuleRidesharingModuleClosure1x11: Scope.(parameters: DefinitionParameters) -> CommunityRepository = {
    DefaultCommunityRepository(get<CommunityRemoteDataSource>())
}
