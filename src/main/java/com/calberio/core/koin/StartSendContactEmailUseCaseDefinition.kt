/*
 * Builds a new StartSendContactEmailUseCase with no dependencies on each call; neither the Koin
 * scope nor the definition parameters are used.
 */
package com.calberio.core.koin

import com.calberio.core.domain.contacts.StartSendContactEmailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StartSendContactEmailUseCaseDefinition : Function2<Scope, DefinitionParameters, StartSendContactEmailUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StartSendContactEmailUseCase = StartSendContactEmailUseCase()
}
