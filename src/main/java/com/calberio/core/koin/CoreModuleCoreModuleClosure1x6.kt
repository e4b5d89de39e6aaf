/*
 * Koin definition that builds a FusedLocationClient from the scope's Android context and an
 * AppNetworkManager taken from the same scope.
 */
package com.calberio.core.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x6 : Function2<Scope, DefinitionParameters, FusedLocationClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FusedLocationClient {
        // AppNetworkManager must be defined in a loaded module, or resolution fails when this
        // client is first requested.
        return FusedLocationClient(scope.androidContext(), scope.get<AppNetworkManager>())
    }
}
