/*
 * Lazy view-model factory that asks Koin for a MenuViewModel tied to the given
 * ViewModelStoreOwner, with an optional qualifier and parameters supplier. The result is typed
 * ViewModel, so callers cast it.
 */
package com.calberio.menu.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MenuViewModelProvider(
	private val owner: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val function: (() -> ParametersHolder)?
) : Function0<ViewModel> {
	override fun invoke(): ViewModel =
		owner.getViewModel(qualifier, MenuViewModel::class, function)
}
