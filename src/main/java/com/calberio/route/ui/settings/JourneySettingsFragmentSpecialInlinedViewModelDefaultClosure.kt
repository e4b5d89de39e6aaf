/*
 * Supplies a JourneySettingsViewModel from Koin when invoked, tied to the given store owner.
 */
package com.calberio.route.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JourneySettingsFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    /**
     * The qualifier and parameters are passed through unchanged to Koin.
     */
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, JourneySettingsViewModel::class, parameters)
}
