/*
 * Supplies AroundMeDetailBottomSheetViewModel as a function value, resolving it through Koin from
 * the given ViewModelStoreOwner with the stored qualifier and parameters.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider resolving the bottom sheet view model from the given owner.
 */
class AroundMeDetailBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AroundMeDetailBottomSheetViewModel {
    override fun invoke(): AroundMeDetailBottomSheetViewModel {
        // Because the lookup goes through the owner's ViewModelStore, repeated calls on the same
        // owner return the instance already stored there.
        return owner.getViewModel(qualifier, AroundMeDetailBottomSheetViewModel::class, parameters)
    }
}
