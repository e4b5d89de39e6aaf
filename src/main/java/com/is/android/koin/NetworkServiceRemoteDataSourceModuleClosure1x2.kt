/*
 * Koin factory producing the InstantCore v2 base URL as BaseUrlString.V2 from the configured
 * server address.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x2 : Function2<Scope, DefinitionParameters, BaseUrlString.V2> {
    /**
     * The result is the configured address followed directly by InstantCore/v2/, ending in the
     * slash Retrofit requires.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.V2 =
        BaseUrlString.V2(getServerAddress(scope.androidContext(), "InstantCore/v2/"))
}
