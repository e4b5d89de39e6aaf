/*
 * Resolves NetworkPlansViewModel through Koin's getViewModel for the given ViewModelStoreOwner,
 * passing the optional qualifier and parameters through unchanged; as a Function0, the lookup runs
 * only when invoke is called, not when the instance is built.
 */
package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkPlansFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NetworkPlansViewModel> {
    override fun invoke(): NetworkPlansViewModel =
        owner.getViewModel(qualifier = qualifier, clazz = NetworkPlansViewModel::class, parameters = parameters)
}
