/*
 * Koin definition callback that returns a new GetRideSharingUserJourneyUseCase built with no
 * arguments, leaving the scope and definition parameters unused.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x9 :
    Function2<Scope, DefinitionParameters, GetRideSharingUserJourneyUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetRideSharingUserJourneyUseCase =
        GetRideSharingUserJourneyUseCase()
}
