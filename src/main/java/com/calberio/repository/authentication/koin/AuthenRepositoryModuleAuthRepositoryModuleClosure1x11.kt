/*
 * Creates the UserRepository for Koin as a DefaultUserRepository, wired from seven scope lookups
 * plus the Android context.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.data.DefaultUserRepository
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x11 : (Scope, DefinitionParameters) -> UserRepository {
    /**
     * Each get() takes its type from the matching constructor parameter, and androidContext()
     * throws unless Koin was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository =
        DefaultUserRepository(
            dispatcherProvider = scope.get(),
            remoteData = scope.get(),
            localData = scope.get(),
            prefs = scope.get(),
            tokenRepository = scope.get(),
            resources = scope.get(),
            configurationRepo = scope.get(),
            context = scope.androidContext()
        )
}
