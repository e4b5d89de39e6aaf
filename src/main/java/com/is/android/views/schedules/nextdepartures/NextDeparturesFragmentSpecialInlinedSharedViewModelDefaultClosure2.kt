/*
 * Provider that fetches the favorite-line disruption ViewModel through Koin's shared lookup,
 * letting fragments of the same host work with one instance and its state.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * shared ViewModel provider from [Fragment]
 */
class NextDeparturesFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The qualifier and parameter definition are forwarded unchanged; the result is exposed only
     * as ViewModel through the function type.
     */
    override operator fun invoke() = fragment.getSharedViewModel(qualifier, FavoriteLineDisruptionViewModel::class, function)
}
