/*
 * Obtains BottomMenuViewModel through Koin from the owner's ViewModelStore when invoked, and is
 * visible only inside its module.
 */
package com.`is`.android.views

import androidx.lifecycle.ViewModelStoreOwner
import com.calberio.menu.bottommenu.BottomMenuViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainCalbeRioSpecialInlinedViewModelDefaultClosure2(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BottomMenuViewModel> {

    override fun invoke(): BottomMenuViewModel {
        // The store keeps the created instance, so a later invoke on the same owner returns it.
        return owner.getViewModel(qualifier, BottomMenuViewModel::class, parameters)
    }
}
