/*
 * Koin definition factory that constructs a CheckDataSource from the InstantCoreServiceV3 and
 * AppNetworkManager resolved from the given scope. The definition parameters are ignored.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.checkdata.CheckDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x8 : (Scope, DefinitionParameters) -> CheckDataSource {
    /**
     * Koin throws at resolution if either dependency has no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CheckDataSource(
            scope.get<InstantCoreServiceV3>(),
            scope.get<AppNetworkManager>(),
        )
}
