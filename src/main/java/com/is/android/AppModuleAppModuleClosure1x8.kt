/*
 * Koin definition that answers requests for GetAuthenticatedUserUseCase with a
 * GetUserLoggedUseCase. That use case is built on the UserManager resolved from the same scope.
 */
package com.`is`.android

import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.`is`.android.domain.usecases.GetUserLoggedUseCase
import com.`is`.android.domain.user.datasource.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x8 : Function2<Scope, DefinitionParameters, GetAuthenticatedUserUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAuthenticatedUserUseCase {
        return GetUserLoggedUseCase(scope.get<UserManager>())
    }
}
