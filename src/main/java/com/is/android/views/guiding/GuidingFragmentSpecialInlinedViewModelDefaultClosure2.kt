/*
 * Obtains a BikeGuidingViewModel from Koin, scoped to the given ViewModelStoreOwner, with an
 * optional qualifier and parameter supplier.
 */
package com.`is`.android.views.guiding

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GuidingFragmentSpecialInlinedViewModelDefaultClosure2(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<BikeGuidingViewModel> {
    override fun invoke(): BikeGuidingViewModel {
        // The view model lives in the owner's store, so later calls reuse it until that store is
        // cleared.
        return owner.getViewModel(qualifier, function)
    }
}
