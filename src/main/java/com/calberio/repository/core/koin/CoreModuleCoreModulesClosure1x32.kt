/*
 * Creates FCMTokenRepository for Koin with the V1 core service and the AppNetworkManager from the
 * scope.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.data.fcm.FCMTokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x32 : (Scope, DefinitionParameters) -> FCMTokenRepository {
    /**
     * This is the only definition here that uses InstantCoreServiceV1, so it alone depends on the
     * V1 base URL being registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): FCMTokenRepository =
        FCMTokenRepository(
            scope.get<InstantCoreServiceV1>(),
            scope.get<AppNetworkManager>(),
        )
}
