/*
 * Koin factory producing the InstantCore v1 base URL, wrapped as BaseUrlString.V1, recomputed from
 * the Android context on each invoke.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x1 : Function2<Scope, DefinitionParameters, BaseUrlString.V1> {
    /**
     * The path ends in a slash because Retrofit rejects a base URL whose path lacks one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.V1 =
        BaseUrlString.V1(getServerAddress(scope.androidContext(), "InstantCore/v1/"))
}
