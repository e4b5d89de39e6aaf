/*
 * Builds RemoveAuthTokensUseCase with one dependency, resolved from the scope by its parameter
 * type; resolution fails if that type is unregistered.
 */
package com.calberio.core.koin

import com.calberio.core.domain.RemoveAuthTokensUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveAuthTokensUseCaseDefinition :
    Function2<Scope, DefinitionParameters, RemoveAuthTokensUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RemoveAuthTokensUseCase =
        RemoveAuthTokensUseCase(p1.get())
}
