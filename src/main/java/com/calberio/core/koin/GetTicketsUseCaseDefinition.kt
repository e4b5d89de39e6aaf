/*
 * Returns a new GetTicketsUseCase on each call; it needs nothing from the scope or the definition
 * parameters.
 */
package com.calberio.core.koin

import com.calberio.core.domain.GetTicketsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTicketsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetTicketsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetTicketsUseCase = GetTicketsUseCase()
}
