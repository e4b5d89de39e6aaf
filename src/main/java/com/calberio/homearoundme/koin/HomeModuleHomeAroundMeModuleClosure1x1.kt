/*
 * Builds a CategoryLocalDataSource for Koin by resolving an AppNetworkManager from the given scope
 * each time it is invoked; the definition parameters are never read.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryLocalDataSource
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [CategoryLocalDataSource] instance using [AppNetworkManager] */
internal object HomeModuleHomeAroundMeModuleClosure1x1 : (Scope, DefinitionParameters) -> CategoryLocalDataSource {
    /**
     * Throws Koin's resolution error if no AppNetworkManager is reachable from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryLocalDataSource =
        CategoryLocalDataSource(network = scope.get<AppNetworkManager>())
}
