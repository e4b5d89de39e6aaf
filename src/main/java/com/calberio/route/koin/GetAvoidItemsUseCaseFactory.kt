/*
 * Builds the avoid-items use case for Koin, handing it the JourneyRepository resolved from the
 * scope it is requested in.
 */
package com.calberio.route.koin

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.domain.GetAvoidItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAvoidItemsUseCaseFactory : Function2<Scope, DefinitionParameters, GetAvoidItemsUseCase> {
    /**
     * Definition parameters are not read; the scope is the only input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAvoidItemsUseCase =
        GetAvoidItemsUseCase(scope.get<JourneyRepository>())
}
