/*
 * Creates GetContactsUseCase with two dependencies, which the scope resolves by their constructor
 * parameter types; the definition parameters are ignored.
 */
package com.calberio.core.koin

import com.calberio.core.domain.contacts.GetContactsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetContactsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetContactsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetContactsUseCase = GetContactsUseCase(p1.get(), p1.get())
}
