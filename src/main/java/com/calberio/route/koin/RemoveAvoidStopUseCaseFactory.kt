/*
 * Builds the use case that removes an avoided stop, giving it the JourneyRepository resolved from
 * the Koin scope.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.RemoveAvoidStopUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoveAvoidStopUseCaseFactory : Function2<Scope, DefinitionParameters, RemoveAvoidStopUseCase> {
    /**
     * Definition parameters are ignored; the repository comes from the scope alone.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveAvoidStopUseCase =
        RemoveAvoidStopUseCase(scope.get<JourneyRepository>())
}
