/*
 * Answers a RidesharingAdDetailInterface request by looking up whichever definition is registered
 * under the "Ride_Sharing_Ad_Detail_Default" string qualifier in the same scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x12 : (Scope, DefinitionParameters) -> RidesharingAdDetailInterface {
    /**
     * The qualifier text must match the registered name exactly; if nothing is bound under it, get
     * fails.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): RidesharingAdDetailInterface = scope.get<RidesharingAdDetailInterface>(
        qualifier = StringQualifier("Ride_Sharing_Ad_Detail_Default")
    )
}
