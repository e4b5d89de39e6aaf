/*
 * Factory that gets the RoadMapViewModel through Koin's getSharedViewModel. The timeline therefore
 * works on the same view model instance as other fragments of the hosting activity.
 */
package com.`is`.android.views.roadmapv2.timeline

import androidx.fragment.app.Fragment

import com.`is`.android.views.roadmapv2.RoadMapViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RoadMapV2TimelineFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> RoadMapViewModel {
    override fun invoke(): RoadMapViewModel = fragment.getSharedViewModel(qualifier = qualifier, parameters = parameters)
}
