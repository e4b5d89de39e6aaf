/*
 * Provider that fetches the shared schedules ViewModel through Koin's shared lookup, so fragments
 * of the same host observe and update one common instance.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * shared ViewModel provider from [Fragment]
 */
class NextDeparturesFragmentSpecialInlinedSharedViewModelDefaultClosure3(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Resolution runs on each invoke; the concrete SharedSchedulesViewModel is returned behind the
     * base ViewModel type.
     */
    override operator fun invoke() = fragment.getSharedViewModel(qualifier, SharedSchedulesViewModel::class, function)
}
