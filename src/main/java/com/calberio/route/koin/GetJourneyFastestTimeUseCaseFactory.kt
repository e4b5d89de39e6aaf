/*
 * Creates the fastest-journey-time use case for Koin from the JourneyRepository resolved in the
 * requesting scope.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.GetJourneyFastestTimeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetJourneyFastestTimeUseCaseFactory : Function2<Scope, DefinitionParameters, GetJourneyFastestTimeUseCase> {
    /**
     * Definition parameters are unused, and Koin's get throws if no JourneyRepository is
     * reachable.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetJourneyFastestTimeUseCase =
        GetJourneyFastestTimeUseCase(scope.get<JourneyRepository>())
}
