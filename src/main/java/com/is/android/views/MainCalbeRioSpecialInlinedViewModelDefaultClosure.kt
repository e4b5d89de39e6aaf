/*
 * Obtains RocketHubViewModel through Koin from the owner's ViewModelStore when invoked.
 */
package com.`is`.android.views

import androidx.lifecycle.ViewModelStoreOwner
import com.calberio.instantbase.rocket.ui.RocketHubViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RocketHubViewModel> {

    override fun invoke(): RocketHubViewModel {
        // The store keeps the created instance, so a later invoke on the same owner with the same
        // qualifier returns it instead of building a new one.
        return owner.getViewModel(qualifier, RocketHubViewModel::class, parameters)
    }
}
