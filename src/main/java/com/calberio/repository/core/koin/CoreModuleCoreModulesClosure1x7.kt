/*
 * Koin definition factory that builds a LineRepository over the LineRemoteDataSource resolved from
 * the calling scope. The definition parameters are ignored.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.line.DefaultLineRepository
import com.calberio.repository.core.data.line.LineRemoteDataSource
import com.calberio.repository.core.data.line.LineRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a singleton function object it can be passed directly as a definition, and each call creates
 * a new DefaultLineRepository.
 */
internal object CoreModuleCoreModulesClosure1x7 : (Scope, DefinitionParameters) -> LineRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LineRepository = DefaultLineRepository(
        scope.get<LineRemoteDataSource>(),
    )
}
