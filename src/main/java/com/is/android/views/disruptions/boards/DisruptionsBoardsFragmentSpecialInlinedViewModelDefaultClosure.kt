/*
 * Defers the Koin lookup of DisruptionsBoardsViewModel: the owner, optional qualifier and optional
 * parameter factory are held until invoke is called.
 */
package com.`is`.android.views.disruptions.boards

import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.disruptions.DisruptionsBoardsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DisruptionsBoardsFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DisruptionsBoardsViewModel {
    /**
     * The lookup goes through the owner's ViewModelStore, so repeated calls on one owner return
     * the same instance.
     */
    override fun invoke(): DisruptionsBoardsViewModel =
        owner.getViewModel(qualifier, DisruptionsBoardsViewModel::class, parameters)
}
