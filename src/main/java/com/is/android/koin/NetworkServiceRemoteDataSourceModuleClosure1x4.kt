/*
 * Koin factory producing the InstantUser v1 base URL as BaseUrlString.User from the configured
 * server address.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x4 : Function2<Scope, DefinitionParameters, BaseUrlString.User> {
    /**
     * The InstantUserService factory resolves this value by type, and the trailing slash keeps it
     * a valid Retrofit base URL.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.User =
        BaseUrlString.User(getServerAddress(scope.androidContext(), "InstantUser/v1/"))
}
