/*
 * Builds the road-map start use case for Koin from the JourneyRepository resolved in the
 * requesting scope.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.StartRoadMapUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StartRoadMapUseCaseFactory : Function2<Scope, DefinitionParameters, StartRoadMapUseCase> {
    /**
     * Definition parameters are not read; the scope is the only input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StartRoadMapUseCase =
        StartRoadMapUseCase(scope.get<JourneyRepository>())
}
