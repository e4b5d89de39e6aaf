/*
 * Koin definition that answers requests for the core SetAvoidDisruptionFlag type with a new
 * com.calberio.route.domain SetAvoidDisruptionFlag on every call. It needs nothing from the scope
 * or the parameters.
 */
package com.calberio.route.koin

import com.calberio.core.domain.SetAvoidDisruptionFlag
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Binds the core flag setter to the route implementation, which finds the RouteFragment on the
 * navigation stack.
 */
object SetAvoidDisruptionFlagFactory : Function2<Scope, DefinitionParameters, SetAvoidDisruptionFlag> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetAvoidDisruptionFlag =
        com.calberio.route.domain.SetAvoidDisruptionFlag()
}
