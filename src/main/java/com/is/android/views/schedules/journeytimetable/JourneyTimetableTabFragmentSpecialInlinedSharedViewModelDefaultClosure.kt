/*
 * Gets a FavoriteLineDisruptionViewModel through Koin's getSharedViewModel, so the instance is
 * shared with the host activity, not private to this fragment.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JourneyTimetableTabFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The declared return type is ViewModel, so callers must cast the result to
     * FavoriteLineDisruptionViewModel.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier = qualifier, clazz = FavoriteLineDisruptionViewModel::class, parameters = parameters)
}
