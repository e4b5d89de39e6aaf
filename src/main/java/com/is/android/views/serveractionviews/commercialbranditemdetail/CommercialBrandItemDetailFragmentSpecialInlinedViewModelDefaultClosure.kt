/*
 * Resolves the CommercialBrandItemDetailViewModel through Koin when called: invoke asks the stored
 * ViewModelStoreOwner for that class with the optional qualifier and parameters, and returns it
 * typed only as ViewModel, so callers must cast.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommercialBrandItemDetailFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, CommercialBrandItemDetailViewModel::class, parameters)
}
