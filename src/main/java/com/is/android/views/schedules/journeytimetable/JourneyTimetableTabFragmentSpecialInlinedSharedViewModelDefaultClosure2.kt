/*
 * Gets a SharedSchedulesViewModel through Koin's getSharedViewModel, so fragments of the same host
 * activity asking for that class get one shared instance.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JourneyTimetableTabFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The declared return type is ViewModel, so callers must cast the result to
     * SharedSchedulesViewModel.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier = qualifier, clazz = SharedSchedulesViewModel::class, parameters = parameters)
}
