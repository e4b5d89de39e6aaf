/*
 * Creates a new SetRouteRefreshFlag through its no-argument constructor each time it is called;
 * the scope and parameters are not consulted.
 */
package com.calberio.core.koin

import com.calberio.core.domain.SetRouteRefreshFlag
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetRouteRefreshFlagDefinition :
    Function2<Scope, DefinitionParameters, SetRouteRefreshFlag> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SetRouteRefreshFlag {
        return SetRouteRefreshFlag()
    }
}
