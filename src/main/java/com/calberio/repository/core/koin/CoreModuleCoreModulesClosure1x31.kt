/*
 * Binds DisruptionRepository to DefaultDisruptionRepository, combining the local disruption data
 * source with the remote one, both resolved from the scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.disruptions.DefaultDisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory responsible for creating [DefaultDisruptionRepository] instances.
 */
internal object CoreModuleCoreModulesClosure1x31 :
    (Scope, DefinitionParameters) -> DisruptionRepository {
    /**
     * Unlike the network plan repository, local comes first and remote second here. The arguments
     * are positional, so the order must follow the constructor. Consumers resolve the interface
     * type, not the concrete class that the KDoc names.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DisruptionRepository =
        DefaultDisruptionRepository(
            scope.get<LocalDisruptionDataSource>(),
            scope.get<RemoteDisruptionDataSource>(),
        )
}
