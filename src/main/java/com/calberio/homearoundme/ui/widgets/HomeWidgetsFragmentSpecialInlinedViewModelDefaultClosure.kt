/*
 * Wraps a Koin lookup of HomeWidgetsViewModel in a function object, so the caller can fetch it
 * later using the stored owner, qualifier and optional parameter supplier.
 */
package com.calberio.homearoundme.ui.widgets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves the HomeWidgetsViewModel from Koin for the given owner.
class HomeWidgetsFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * Each call goes through the owner's ViewModelStore, so a model already stored there for this
     * class and qualifier is returned instead of a new one being built.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier = qualifier, clazz = HomeWidgetsViewModel::class, parameters = function)
}
