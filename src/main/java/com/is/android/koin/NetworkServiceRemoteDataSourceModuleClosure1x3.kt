/*
 * Koin factory producing the InstantCore v3 base URL as BaseUrlString.V3 from the configured
 * server address.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x3 : Function2<Scope, DefinitionParameters, BaseUrlString.V3> {
    /**
     * The InstantCoreService factory resolves this V3 value by type, so changing the path here
     * changes where that service points.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.V3 =
        BaseUrlString.V3(getServerAddress(scope.androidContext(), "InstantCore/v3/"))
}
