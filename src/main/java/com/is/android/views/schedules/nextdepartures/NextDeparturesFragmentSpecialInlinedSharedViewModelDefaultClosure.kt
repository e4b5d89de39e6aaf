/*
 * Lazily provides the schedules ViewModel through Koin's shared-ViewModel lookup, so fragments of
 * the same host receive one instance instead of a fragment-private copy.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * shared ViewModel provider from [Fragment]
 */
class NextDeparturesFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The declared function type is ViewModel, so the SchedulesViewModel result is seen only as
     * its base type through this interface.
     */
    override operator fun invoke() = fragment.getSharedViewModel(qualifier, SchedulesViewModel::class, function)
}
