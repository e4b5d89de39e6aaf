/*
 * Creates the BasicInterceptor from the app version code, every RequestHeader the scope can
 * resolve, and the shared preferences.
 */
package com.calberio.repository.core.koin

import android.content.SharedPreferences
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.RequestHeader
import com.`is`.android.sharedextensions.getVersionCode
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BasicInterceptorDefinition :
    Function2<Scope, DefinitionParameters, BasicInterceptor> {
    /**
     * getAll yields an empty list when no RequestHeader is declared instead of failing; the
     * version code is read from the Android context once, at construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BasicInterceptor = BasicInterceptor(
        versionCode = scope.androidContext().getVersionCode(),
        customHeaders = scope.getAll<RequestHeader>(),
        sharedPreferences = scope.get<SharedPreferences>()
    )
}
