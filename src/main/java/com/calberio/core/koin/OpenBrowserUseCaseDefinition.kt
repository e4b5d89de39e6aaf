/*
 * Returns a new OpenBrowserUseCase per call with no arguments; neither the scope nor the
 * definition parameters are read.
 */
package com.calberio.core.koin

import com.calberio.core.domain.OpenBrowserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OpenBrowserUseCaseDefinition : Function2<Scope, DefinitionParameters, OpenBrowserUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): OpenBrowserUseCase = OpenBrowserUseCase()
}
