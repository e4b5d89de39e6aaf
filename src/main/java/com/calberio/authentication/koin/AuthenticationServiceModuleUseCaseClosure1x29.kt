/*
 * Koin definition that binds ListenToUserConnectionUseCase, backed by TokenRepository, under the
 * interop ListenToUserConnection type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.login.ListenToUserConnectionUseCase
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.repository.core.data.token.TokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x29 : Function2<Scope, DefinitionParameters, ListenToUserConnection> {
    /**
     * The declared return type lets callers resolve this as ListenToUserConnection, so the
     * implementation behind it can change here without touching them.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ListenToUserConnection = ListenToUserConnectionUseCase(p1.get<TokenRepository>())
}
