/*
 * Supplies HomeBottomSheetViewModel on demand through Koin's getSharedViewModel, which scopes it
 * to the fragment's activity, so fragments of that activity receive the same instance.
 */
package com.calberio.homearoundme.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeBottomSheetFragmentSpecialInlinedSharedViewModelDefaultClosure(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The qualifier and parameters, even when null, go to Koin unchanged.
     */
    override operator fun invoke(): ViewModel =
            fragment.getSharedViewModel(qualifier, HomeBottomSheetViewModel::class, parameters)
}
