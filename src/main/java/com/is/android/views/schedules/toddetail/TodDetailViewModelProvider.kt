/*
 * Resolves TodDetailViewModel through Koin from the owner's ViewModelStore, with an optional
 * qualifier and parameters, whenever it is invoked as a () -> TodDetailViewModel function.
 */
package com.`is`.android.views.schedules.toddetail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TodDetailViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TodDetailViewModel {

    override fun invoke(): TodDetailViewModel =
        owner.getViewModel(qualifier, TodDetailViewModel::class, parameters)

}
