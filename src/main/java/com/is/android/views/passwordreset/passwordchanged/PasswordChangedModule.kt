package com.`is`.android.views.passwordreset.passwordchanged

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the password changed screen.
 */
val passwordChangedModule: Module = module {

  // A fresh view model per owning screen; it takes no dependencies.
  viewModel { PasswordChangedViewModel() }

}
