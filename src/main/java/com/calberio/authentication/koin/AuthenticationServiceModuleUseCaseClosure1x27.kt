/*
 * Koin definition that builds a DefaultProfileUserDelegate from the interop GetUserUseCase bound
 * in the requesting scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.profile.DefaultProfileUserDelegate
import com.calberio.feature.interop.auth.GetUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x27 : Function2<Scope, DefinitionParameters, DefaultProfileUserDelegate> {
    /**
     * Koin's get throws when the scope has no GetUserUseCase binding, so a module providing it
     * must be loaded before this resolves.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ) = DefaultProfileUserDelegate(
        user = p1.get<GetUserUseCase>()
    )
}
