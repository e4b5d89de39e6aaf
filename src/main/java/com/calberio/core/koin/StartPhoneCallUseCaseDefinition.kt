/*
 * Returns a new StartPhoneCallUseCase for each call; the use case takes no dependencies, so the
 * scope and parameters are ignored.
 */
package com.calberio.core.koin

import com.calberio.core.domain.contacts.StartPhoneCallUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StartPhoneCallUseCaseDefinition : Function2<Scope, DefinitionParameters, StartPhoneCallUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StartPhoneCallUseCase = StartPhoneCallUseCase()
}
