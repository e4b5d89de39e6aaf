/*
 * Builds JourneyRemoteDataSource from two positional dependencies whose types Koin infers from the
 * constructor's parameter types, so argument order must match that constructor.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.journey.data.JourneyRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x6 : Function2<Scope, DefinitionParameters, JourneyRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): JourneyRemoteDataSource = JourneyRemoteDataSource(
        scope.get(),
        scope.get()
    )
}
