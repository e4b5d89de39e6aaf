/*
 * Lazily resolves a Koin view model from the view model store of the enclosing bottom sheet flow
 * controller's navigation instead of from the fragment, so fragments in that flow can share one
 * instance.
 */
package com.calberio.navigation.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.ncapdevi.fragnav.findBottomSheetFlowController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> Fragment.bottomSheetScopedViewModel(
  qualifier: Qualifier? = null,
  noinline parametersDefinition: (() -> DefinitionParameters)? = null
): Lazy<T> {
  // The lookup runs on first access, so the fragment must be attached to a bottom sheet flow by
  // then.
  return lazy {
    val navigationController = findBottomSheetFlowController()
    val bottomSheetViewModelOwner = navigationController.bottomSheetNavigation as ViewModelStoreOwner
    bottomSheetViewModelOwner.getViewModel(qualifier, parametersDefinition)
  }
}
