/*
 * Supplier that gets the RoadMapViewModel shared with the fragment's host activity through Koin's
 * getSharedViewModel.
 */
package com.`is`.android.views.roadmapv2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RoadMapFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> ViewModel {
    /**
     * The result is typed as ViewModel, though the instance requested is a RoadMapViewModel; the
     * qualifier and parameters pass through unchanged.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier, RoadMapViewModel::class, parameters)
}
