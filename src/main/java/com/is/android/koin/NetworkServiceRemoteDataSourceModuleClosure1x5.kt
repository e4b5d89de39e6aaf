/*
 * Koin factory producing the InstantTicketing v3 base URL, wrapped as BaseUrlString.MTicket, from
 * the configured server address.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x5 : Function2<Scope, DefinitionParameters, BaseUrlString.MTicket> {
    /**
     * The path is appended with no separator, so the configured address must supply the slash that
     * comes before InstantTicketing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.MTicket =
        BaseUrlString.MTicket(getServerAddress(scope.androidContext(), "InstantTicketing/v3/"))
}
