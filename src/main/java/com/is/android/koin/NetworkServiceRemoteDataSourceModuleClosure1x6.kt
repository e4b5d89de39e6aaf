/*
 * Koin factory producing the store v1 base URL, wrapped as BaseUrlString.StoreV1, from the
 * configured server address.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x6 : Function2<Scope, DefinitionParameters, BaseUrlString.StoreV1> {
    /**
     * Unlike the other endpoints here, this path is lowercase, and URL paths are case-sensitive,
     * so its casing matters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.StoreV1 =
        BaseUrlString.StoreV1(getServerAddress(scope.androidContext(), "store/v1/"))
}
