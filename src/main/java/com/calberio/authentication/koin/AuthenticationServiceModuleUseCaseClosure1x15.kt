/*
 * Koin definition factory that assembles a DeleteAccountUseCase from the Android context, a
 * UserRepository, a PreLogoutAction and a DeleteLocalDataUseCase, all taken from the scope passed
 * in.
 */
package com.calberio.authentication.koin

import android.content.Context
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.domain.DeleteLocalDataUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x15 : (Scope, DefinitionParameters) -> DeleteAccountUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteAccountUseCase {
        // androidContext() needs a context registered when Koin was started; without one,
        // resolution fails here before the other lookups run.
        val context: Context = scope.androidContext()
        val repository = scope.get<UserRepository>()
        val action = scope.get<PreLogoutAction>()
        val dluc = scope.get<DeleteLocalDataUseCase>()
        // Arguments go in the order context, action, repository, local-data use case, which
        // differs from the lookup order.
        return DeleteAccountUseCase(context, action, repository, dluc)
    }
}
