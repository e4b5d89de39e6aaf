/*
 * Creates a new NavigateToTripSearchFragmentUseCase on every call with no constructor arguments,
 * ignoring both the scope and the definition parameters passed by Koin.
 */
package com.calberio.core.koin

import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NavigateToTripSearchFragmentUseCaseDefinition :
    Function2<Scope, DefinitionParameters, NavigateToTripSearchFragmentUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): NavigateToTripSearchFragmentUseCase =
        NavigateToTripSearchFragmentUseCase()
}
