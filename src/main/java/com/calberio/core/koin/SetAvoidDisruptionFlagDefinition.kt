/*
 * Creates SetAvoidDisruptionFlag with its no-argument constructor on each call, so nothing is
 * resolved from the scope or parameters.
 */
package com.calberio.core.koin

import com.calberio.core.domain.SetAvoidDisruptionFlag
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetAvoidDisruptionFlagDefinition :
    Function2<Scope, DefinitionParameters, SetAvoidDisruptionFlag> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SetAvoidDisruptionFlag =
        SetAvoidDisruptionFlag()
}
