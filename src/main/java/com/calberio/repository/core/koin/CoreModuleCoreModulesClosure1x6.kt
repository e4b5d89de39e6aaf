/*
 * Builds LineRemoteDataSource from the V3 core service and the AppNetworkManager resolved in the
 * Koin scope, and ignores the definition parameters.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.line.LineRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory responsible for creating [LineRemoteDataSource] instances.
 */
internal object CoreModuleCoreModulesClosure1x6 : (Scope, DefinitionParameters) -> LineRemoteDataSource {
    /**
     * It takes the same two dependencies as the disruption and traffic remote sources, and
     * resolution throws if either is missing.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LineRemoteDataSource =
        LineRemoteDataSource(
            scope.get<InstantCoreServiceV3>(),
            scope.get<AppNetworkManager>(),
        )
}
