/*
 * Koin definition that builds a FusedLocationClient from the Android context and an
 * AppNetworkManager resolved from the same scope. Resolution fails if no AppNetworkManager
 * definition is registered.
 */
package com.`is`.android

import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.infrastructure.location.FusedLocationClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x3 : Function2<Scope, DefinitionParameters, FusedLocationClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FusedLocationClient {
        return FusedLocationClient(scope.androidContext(), scope.get<AppNetworkManager>())
    }
}
