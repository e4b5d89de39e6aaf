/*
 * Produces the SettingsViewModel for a ViewModelStoreOwner through Koin, so repeated calls on one
 * owner get the instance kept in its store.
 */
package com.`is`.android.views.settings.general

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SettingsFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> SettingsViewModel {
    override fun invoke(): SettingsViewModel {
        // The parameters only matter when that instance is first created.
        return owner.getViewModel(qualifier, SettingsViewModel::class, function)
    }
}
