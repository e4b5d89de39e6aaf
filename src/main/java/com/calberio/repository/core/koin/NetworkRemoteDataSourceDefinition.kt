/*
 * Builds NetworkRemoteDataSource from InstantCoreServiceV1 and SharedPreferences, both taken from
 * the Koin scope.
 */
package com.calberio.repository.core.koin

import android.content.SharedPreferences
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.data.transport.NetworkRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkRemoteDataSourceDefinition :
    Function2<Scope, DefinitionParameters, NetworkRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NetworkRemoteDataSource {
        // Named arguments keep the service and the preferences bound to the right constructor
        // parameters even if their order changes.
        return NetworkRemoteDataSource(
            service = scope.get<InstantCoreServiceV1>(),
            sharedPreferences = scope.get<SharedPreferences>()
        )
    }
}
