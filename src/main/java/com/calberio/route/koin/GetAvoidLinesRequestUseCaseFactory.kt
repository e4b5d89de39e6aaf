/*
 * Supplies Koin with the use case that requests lines to avoid, wired to the JourneyRepository
 * found in the requesting scope.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.GetAvoidLinesRequestUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAvoidLinesRequestUseCaseFactory : Function2<Scope, DefinitionParameters, GetAvoidLinesRequestUseCase> {
    /**
     * Parameters given at injection time are ignored; only the repository lookup matters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAvoidLinesRequestUseCase =
        GetAvoidLinesRequestUseCase(scope.get<JourneyRepository>())
}
