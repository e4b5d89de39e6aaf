/*
 * Creates UserSession around a single dependency, which the scope resolves by its constructor
 * parameter type.
 */
package com.calberio.core.koin

import com.calberio.core.data.session.UserSession
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserSessionDefinition : Function2<Scope, DefinitionParameters, UserSession> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserSession {
        return UserSession(p1.get())
    }

}
