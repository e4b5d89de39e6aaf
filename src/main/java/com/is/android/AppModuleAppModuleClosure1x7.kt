/*
 * Koin definition that builds a UserManager from the Android context. It needs Koin started with
 * an Android context and ignores any parameters.
 */
package com.`is`.android

import com.`is`.android.domain.user.datasource.UserManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x7 : Function2<Scope, DefinitionParameters, UserManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserManager {
        return UserManager(scope.androidContext())
    }
}
