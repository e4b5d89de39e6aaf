/*
 * Parameter supplier that holds one ItemDetailContext and, on every invocation, wraps it in a new
 * DefinitionParameters through parametersOf.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ServerActionViewsModuleMaasRelatedModuleClosure1x7x1(private val context: ItemDetailContext) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(context)
    }
}
