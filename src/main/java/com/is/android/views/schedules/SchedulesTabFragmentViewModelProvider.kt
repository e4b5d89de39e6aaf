/*
 * Gets the SchedulesTabFragmentViewModel through Koin from the owner's ViewModelStore. Repeated
 * calls for the same owner return the same instance for as long as that store keeps it.
 */
package com.`is`.android.views.schedules

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SchedulesTabFragmentViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SchedulesTabFragmentViewModel {
    override fun invoke(): SchedulesTabFragmentViewModel =
        owner.getViewModel(qualifier, SchedulesTabFragmentViewModel::class, parameters)
}
