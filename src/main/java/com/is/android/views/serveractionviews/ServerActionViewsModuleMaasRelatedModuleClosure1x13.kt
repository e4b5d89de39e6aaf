/*
 * Koin definition function that builds a RidesharingAdDetailViewModel. Its only dependency comes
 * from a plain RidesharingAdDetailInterface lookup, and definition parameters are ignored.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x13 : (Scope, DefinitionParameters) -> RidesharingAdDetailViewModel {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): RidesharingAdDetailViewModel {
        // This lookup uses no qualifier, so whichever definition answers the bare interface type
        // decides the implementation the view model receives.
        return RidesharingAdDetailViewModel(
            ridesharingInterface = scope.get<RidesharingAdDetailInterface>()
        )
    }
}
