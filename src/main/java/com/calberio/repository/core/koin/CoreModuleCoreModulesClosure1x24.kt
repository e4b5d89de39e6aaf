/*
 * Builds the RemoteNetworkPlanDataSource for Koin from three scope lookups: the V3 core service,
 * the AppNetworkManager and an OkHttpClient.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.networkplans.RemoteNetworkPlanDataSource
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x24 : (Scope, DefinitionParameters) -> RemoteNetworkPlanDataSource {
    /**
     * The client is the binding qualified as named("public"), not the unqualified client that the
     * Retrofit services in this package use; dropping the qualifier would resolve that other
     * binding.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteNetworkPlanDataSource =
        RemoteNetworkPlanDataSource(
            scope.get<InstantCoreServiceV3>(),
            scope.get<AppNetworkManager>(),
            scope.get<OkHttpClient>(named("public")),
        )
}
