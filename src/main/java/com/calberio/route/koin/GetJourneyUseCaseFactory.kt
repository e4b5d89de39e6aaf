/*
 * Builds a GetJourneyUseCase for Koin from the JourneyRepository the scope resolves. The
 * definition parameters are not read, so anything passed at injection is ignored.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.GetJourneyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition reading the journeys through the same JourneyRepository as RequestJourneyUseCase.
 */
object GetJourneyUseCaseFactory : Function2<Scope, DefinitionParameters, GetJourneyUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetJourneyUseCase =
        GetJourneyUseCase(repository = scope.get<JourneyRepository>())
}
