/*
 * Supplies a RidesharingAdDetailInterface by constructing RidesharingAdDetailDefault. It resolves
 * nothing from the scope and ignores the parameters.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailDefault
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x11 : (Scope, DefinitionParameters) -> RidesharingAdDetailInterface {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): RidesharingAdDetailInterface {
        // No dependencies are looked up, so this definition cannot fail because some other binding
        // is missing.
        return RidesharingAdDetailDefault()
    }
}
