/*
 * Deferred factory that, when invoked, asks Koin for a HomeMapLineViewModel tied to the stored
 * owner, using the stored qualifier and parameter supplier.
 */
package com.`is`.android.views.home.mapline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeMapLineFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?

) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The lookup goes through the owner's ViewModel store rather than constructing the view
        // model directly.
        return owner.getViewModel(qualifier, HomeMapLineViewModel::class, parameters)
    }
}
