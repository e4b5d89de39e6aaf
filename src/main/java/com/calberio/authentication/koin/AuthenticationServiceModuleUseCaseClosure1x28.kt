/*
 * Koin definition that builds GetProfilesUseCase from every ProfileCardDelegate bound in the
 * scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x28 : Function2<Scope, DefinitionParameters, GetProfilesUseCase> {
    /**
     * getAll collects all matching definitions, so adding a delegate only needs a new binding;
     * with none registered it yields an empty list rather than throwing.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ) = GetProfilesUseCase(
        delegates = p1.getAll<ProfileCardDelegate>()
    )
}
