/*
 * Returns a new SendEmailUseCase on each call, built without dependencies; the scope and
 * definition parameters go unused.
 */
package com.calberio.core.koin

import com.calberio.core.domain.SendEmailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendEmailUseCaseDefinition : Function2<Scope, DefinitionParameters, SendEmailUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SendEmailUseCase = SendEmailUseCase()
}
