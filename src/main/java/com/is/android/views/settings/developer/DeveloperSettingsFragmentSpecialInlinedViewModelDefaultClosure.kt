/*
 * Resolves a DeveloperSettingsViewModel through Koin from the given ViewModelStoreOwner, passing
 * the optional qualifier and parameter factory through unchanged.
 */
package com.`is`.android.views.settings.developer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeveloperSettingsFragmentSpecialInlinedViewModelDefaultClosure(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : () -> DeveloperSettingsViewModel {

    override fun invoke(): DeveloperSettingsViewModel {
        // Resolution goes through the owner's ViewModelStore, so the model lives as long as that
        // store does.
        val model = owner.getViewModel(
                qualifier,
                DeveloperSettingsViewModel::class,
                parameters
        )
        return model
    }
}
