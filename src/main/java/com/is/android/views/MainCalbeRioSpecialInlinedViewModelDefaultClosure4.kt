/*
 * Obtains UserViewModel through Koin from the owner's ViewModelStore when invoked.
 */
package com.`is`.android.views

import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.user.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedViewModelDefaultClosure4(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserViewModel> {

    override fun invoke(): UserViewModel {
        // The store keeps the created instance, so a later invoke on the same owner with the same
        // qualifier returns it rather than a new one.
        return owner.getViewModel(qualifier, UserViewModel::class, parameters)
    }
}
