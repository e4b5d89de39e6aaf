/*
 * Koin definition that provides the interop GetUserUseCase by wrapping the scope's UserManager in
 * the domain GetUserUseCase implementation.
 */
package com.`is`.android

import com.calberio.feature.interop.auth.GetUserUseCase
import com.`is`.android.domain.user.datasource.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x9 : Function2<Scope, DefinitionParameters, GetUserUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserUseCase {
        // The full package path is needed because the imported interop type and this domain class
        // share the simple name GetUserUseCase.
        return com.`is`.android.domain.usecases.GetUserUseCase(scope.get<UserManager>())
    }
}
