/*
 * Produces RemoveUserUseCase only when the scope can supply a UserRepository. Otherwise getOrNull
 * yields null, and the definition returns null instead of throwing.
 */
package com.calberio.core.koin

import com.calberio.core.domain.RemoveUserUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveUserUseCaseDefinition : Function2<Scope, DefinitionParameters, RemoveUserUseCase?> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RemoveUserUseCase? =
        p1.getOrNull<UserRepository>()?.let{ RemoveUserUseCase(it) }
}
