/*
 * Obtains MainActivityViewModel through Koin from the owner's ViewModelStore when invoked.
 */
package com.`is`.android.views

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedViewModelDefaultClosure3(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MainActivityViewModel> {
    override fun invoke(): MainActivityViewModel {
        // The store keeps the created instance, so a later invoke on the same owner with the same
        // qualifier reuses it.
        return owner.getViewModel(qualifier, MainActivityViewModel::class, parameters)
    }
}
