/*
 * Koin definition function that resolves both the repo and layouts arguments of GetFlextimeJourney
 * from the scope by type. It never reads the definition parameters.
 */
package com.calberio.route.koin

import com.calberio.route.domain.flextime.GetFlextimeJourney
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for the flextime use case, built from the journey and layouts repositories.
 */
object GetFlextimeJourneyFactory : Function2<Scope, DefinitionParameters, GetFlextimeJourney> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFlextimeJourney =
        GetFlextimeJourney(repo = scope.get(), layouts = scope.get())
}
