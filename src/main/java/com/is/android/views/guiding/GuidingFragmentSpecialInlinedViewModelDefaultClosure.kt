/*
 * Obtains a GuidingViewModel through Koin's getViewModel on the given owner, with an optional
 * qualifier and parameter supplier.
 */
package com.`is`.android.views.guiding

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GuidingFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<GuidingViewModel> {
    override fun invoke(): GuidingViewModel {
        // The owner's ViewModelStore keeps the instance, so repeated calls with the same owner and
        // qualifier return the same view model.
        return owner.getViewModel(qualifier, function)
    }
}
