/*
 * Assembles UserRemoteDataSource for Koin from five scope lookups covering its services, a network
 * manager and resources.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.data.UserRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x5 : (Scope, DefinitionParameters) -> UserRemoteDataSource {
    /**
     * Each lookup is typed by its constructor parameter, so the order of the named arguments does
     * not matter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRemoteDataSource =
        UserRemoteDataSource(
            service = scope.get(),
            kasAccountService = scope.get(),
            coreService = scope.get(),
            appNetworkManager = scope.get(),
            resources = scope.get()
        )
}
