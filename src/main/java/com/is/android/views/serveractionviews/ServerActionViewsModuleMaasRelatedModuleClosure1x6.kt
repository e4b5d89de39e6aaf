/*
 * Answers a CommercialBrandItemDetailInterface request by delegating to the definition registered
 * under the "Commercial_Brand_Item_Detail_Default" qualifier. The caller's ItemDetailContext is
 * forwarded to that definition.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x6 : (Scope, DefinitionParameters) -> CommercialBrandItemDetailInterface {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CommercialBrandItemDetailInterface {
        // The context is taken from the incoming parameters and wrapped again with parametersOf
        // for the qualified lookup. A missing or wrongly typed first parameter makes this
        // destructuring fail.
        val (context: ItemDetailContext) = params

        return scope.get<CommercialBrandItemDetailInterface>(
            qualifier = StringQualifier("Commercial_Brand_Item_Detail_Default"),
            parameters = { parametersOf(context) }
        )
    }
}
