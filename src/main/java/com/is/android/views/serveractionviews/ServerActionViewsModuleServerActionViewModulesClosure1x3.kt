/*
 * Koin factory that builds a CoreActionRepository from the scope's FusedLocationClient and
 * INextDeparturesNavigationHelper; definition parameters are ignored.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.instantbase.actions.CoreActionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x3 : (Scope, DefinitionParameters) -> CoreActionRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): CoreActionRepository {
        // Both arguments are required lookups bound by name, so a missing definition for either
        // type makes get throw instead of passing null.
        return CoreActionRepository(
            locationClient = scope.get<FusedLocationClient>(),
            nextDepartureNavigationHelper = scope.get<INextDeparturesNavigationHelper>(),
        )
    }
}
