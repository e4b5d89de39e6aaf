/*
 * Creates StartFacebookMessengerUseCase with no constructor arguments, returning a new object per
 * call and reading neither the scope nor the definition parameters.
 */
package com.calberio.core.koin

import com.calberio.core.domain.contacts.StartFacebookMessengerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StartFacebookMessengerUseCaseDefinition : Function2<Scope, DefinitionParameters, StartFacebookMessengerUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StartFacebookMessengerUseCase = StartFacebookMessengerUseCase()
}
