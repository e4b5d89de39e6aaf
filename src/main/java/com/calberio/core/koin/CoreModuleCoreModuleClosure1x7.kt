/*
 * Koin definition that builds a MapKitViewModelDelegate from the scope's Android context and a
 * FusedLocationClient resolved from the scope.
 */
package com.calberio.core.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.MapKitViewModelDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x7 : Function2<Scope, DefinitionParameters, MapKitViewModelDelegate> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapKitViewModelDelegate {
        // Resolving FusedLocationClient also pulls in everything that client's own definition
        // requires from the same scope.
        return MapKitViewModelDelegate(scope.androidContext(), scope.get<FusedLocationClient>())
    }
}
