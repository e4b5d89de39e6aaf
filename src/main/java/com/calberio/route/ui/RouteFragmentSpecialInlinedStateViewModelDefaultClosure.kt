/*
 * Factory that, when invoked, asks Koin for a state-backed RouteViewModel using the given owner,
 * qualifier, saved-state bundle supplier and optional parameters.
 */
package com.calberio.route.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RouteFragmentSpecialInlinedStateViewModelDefaultClosure(
    private val owner: SavedStateRegistryOwner,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.Function0<ViewModel> {
    /**
     * The result is typed only as ViewModel, so callers needing RouteViewModel must cast it back.
     */
    override fun invoke(): ViewModel =
        owner.getStateViewModel(qualifier, state, RouteViewModel::class, parameters)
}
