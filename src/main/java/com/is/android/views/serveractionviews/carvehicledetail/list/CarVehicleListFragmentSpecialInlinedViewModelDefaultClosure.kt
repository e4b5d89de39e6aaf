/*
 * Resolves the CarVehicleDetailViewModel through Koin, scoped to the given owner's ViewModelStore.
 * It is used as a deferred factory, so resolution happens only when invoked.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CarVehicleListFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CarVehicleDetailViewModel {
    /**
     * The qualifier picks a Koin definition, and the parameters lambda supplies constructor
     * arguments; both may be null.
     */
    override fun invoke() = owner.getViewModel(
        qualifier,
        CarVehicleDetailViewModel::class,
        parameters
    )
}
