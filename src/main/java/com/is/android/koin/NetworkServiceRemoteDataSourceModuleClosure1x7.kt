/*
 * Koin factory producing the InstantNotification v3 base URL, wrapped as
 * BaseUrlString.Notification, from the configured server address.
 */
package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkServiceRemoteDataSourceModuleClosure1x7 : Function2<Scope, DefinitionParameters, BaseUrlString.Notification> {
    /**
     * The address is recomputed on each invoke, so the result reflects whatever
     * getOrConfigureAddress returns at resolution time.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseUrlString.Notification =
        BaseUrlString.Notification(getServerAddress(scope.androidContext(), "InstantNotification/v3/"))
}
