/*
 * Builds a RequestJourneyUseCase for Koin around the JourneyRepository resolved from the scope, in
 * the same way as the GetJourneyUseCase definition. Parameters passed at injection are not read.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.RequestJourneyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both journey use cases are singletons sharing the one JourneyRepository, unlike the flag
 * setters, which are factories.
 */
object RequestJourneyUseCaseFactory : Function2<Scope, DefinitionParameters, RequestJourneyUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestJourneyUseCase =
        RequestJourneyUseCase(repository = scope.get<JourneyRepository>())
}
