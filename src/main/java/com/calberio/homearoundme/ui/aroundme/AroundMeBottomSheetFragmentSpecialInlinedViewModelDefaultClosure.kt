/*
 * Each invocation asks Koin's getViewModel for an AroundMeBottomSheetViewModel from the given
 * ViewModelStoreOwner, passing the optional qualifier and parameters factory through unchanged;
 * the owner's store decides whether an existing instance is reused.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AroundMeBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AroundMeBottomSheetViewModel {
    override operator fun invoke(): AroundMeBottomSheetViewModel {
        return owner.getViewModel(qualifier, AroundMeBottomSheetViewModel::class, parameters)
    }
}
