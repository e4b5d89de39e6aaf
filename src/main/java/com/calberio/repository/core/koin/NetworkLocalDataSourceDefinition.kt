/*
 * Creates NetworkLocalDataSource from the resolved Resources and SharedPreferences plus the
 * AssetManager of the Android context bound to Koin.
 */
package com.calberio.repository.core.koin

import android.content.SharedPreferences
import android.content.res.Resources
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkLocalDataSourceDefinition :
    Function2<Scope, DefinitionParameters, NetworkLocalDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NetworkLocalDataSource {
        // androidContext() throws if Koin was started without an Android context, so this
        // definition needs one.
        return NetworkLocalDataSource(scope.get<Resources>(), scope.get<SharedPreferences>(), scope.androidContext().assets)
    }
}
