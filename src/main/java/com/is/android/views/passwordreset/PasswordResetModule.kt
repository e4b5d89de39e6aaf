/*
 * Registers the password-reset screen with Koin: the view model is built through Koin's viewModel
 * scope, while the data source, repository and use case are each single instances. Each
 * constructor argument comes from get(), resolved from the graph.
 */
package com.`is`.android.views.passwordreset

import com.`is`.android.data.authentication.AuthenticationRemoteDataSource
import com.`is`.android.data.authentication.AuthenticationRepository
import com.`is`.android.domain.usecases.PasswordResetUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val updatePasswordModule = module {
    viewModel {
        PasswordResetViewModel(
            dispatcherProvider = get(),
            displayContacts = get(),
            resetPassword = get(),
        )
    }
    // Data source, repository and use case form a chain, each taking the previous one through
    // get().
    single { AuthenticationRemoteDataSource(get()) }
    single { AuthenticationRepository(get()) }
    single { PasswordResetUseCase(get()) }
}
