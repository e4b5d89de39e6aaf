/*
 * Supplies the core SetRouteRefreshFlag type from the route domain class of the same name. That
 * class is built with no arguments, so the scope and parameters go unused.
 */
package com.calberio.route.koin

import com.calberio.core.domain.SetRouteRefreshFlag
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The domain interface is bound to the implementation in com.calberio.route.domain. As a
 * factory, each injection gets a new instance.
 */
object SetRouteRefreshFlagFactory : Function2<Scope, DefinitionParameters, SetRouteRefreshFlag> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetRouteRefreshFlag =
        com.calberio.route.domain.SetRouteRefreshFlag()
}
