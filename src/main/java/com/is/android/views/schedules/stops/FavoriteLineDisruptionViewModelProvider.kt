/*
 * Wraps a Koin view model lookup as a parameterless function, so callers can create or fetch the
 * favorite-line disruption view model when needed, scoped to the given store owner with an
 * optional qualifier and parameters.
 */
package com.`is`.android.views.schedules.stops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FavoriteLineDisruptionViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel<FavoriteLineDisruptionViewModel>(qualifier, parameters)
    }
}
