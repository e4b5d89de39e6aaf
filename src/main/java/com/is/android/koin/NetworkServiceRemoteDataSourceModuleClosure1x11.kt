/*
 * Koin factory that creates an ISGeocoder with the Android context registered in Koin and leaves
 * the definition parameters unused.
 */
package com.`is`.android.koin

import com.`is`.android.tools.ISGeocoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x11 : Function2<Scope, DefinitionParameters, ISGeocoder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ISGeocoder(scope.androidContext())
}
