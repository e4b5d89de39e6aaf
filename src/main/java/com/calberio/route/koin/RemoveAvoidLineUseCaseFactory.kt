/*
 * Builds the use case that removes an avoided line, giving it the JourneyRepository resolved from
 * the Koin scope.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.RemoveAvoidLineUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoveAvoidLineUseCaseFactory : Function2<Scope, DefinitionParameters, RemoveAvoidLineUseCase> {
    /**
     * Definition parameters are ignored; the repository comes from the scope alone.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveAvoidLineUseCase =
        RemoveAvoidLineUseCase(scope.get<JourneyRepository>())
}
