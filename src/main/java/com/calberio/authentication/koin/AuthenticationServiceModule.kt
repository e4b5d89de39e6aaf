/*
 * Registers the authentication feature's Koin definitions and bundles them into one list for
 * startup. The fragment, view model, use case and Keycloak modules are private values in this
 * file, and the repository module comes from elsewhere; getAuthenticationModules puts all five in
 * a fixed order. authenticationModules holds that list, built once. Nearly every entry is a
 * factory or viewModel definition, so injected classes get fresh instances rather than shared
 * singletons. Entries marked override = true may replace a definition of the same type that
 * another module has already loaded.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.keycloak.GetConfigurationUseCase
import com.calberio.authentication.domain.keycloak.GetSettingsUseCase
import com.calberio.authentication.domain.keycloak.PostAuthCodeUseCase
import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.domain.profile.ChangePasswordUseCase
import com.calberio.authentication.ui.keycloak.KeycloakAuthViewModel
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileViewModel
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.feature.interop.auth.UserProfileFragment
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.repository.authentication.koin.authRepositoryModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Builds a new list on each call, but the modules inside it are always the same instances. Kotlin
 * initialises top-level properties of one file in text order. Because authenticationModules is
 * declared last, the four private modules already exist when this runs. A property calling this
 * one placed above them would collect nulls.
 */
fun getAuthenticationModules(): List<Module> = listOf(
    viewModels, useCase, authRepositoryModule, keycloakModule, fragments
)

/**
 * Each lookup of UserProfileFragment builds a new UserProfileTabFragment. The override flag keeps
 * Koin from raising a conflict if another loaded module also binds that interface.
 */
private val fragments = module {
    factory<UserProfileFragment>(override = true) {
        UserProfileTabFragment()
    }
}

/**
 * The module's contents come from viewModelsDeclaration, which is called with this module as its
 * receiver.
 */
private val viewModels = module {
    viewModelsDeclaration()
}

private val useCase = module {
    // Bound to the interop interface type so callers resolving the interface receive the
    // login-domain implementation, whose simple name is identical. It overrides the app's
    // UserManager-based binding of the same interface, as the user flow below does.
    factory<GetAuthenticatedUserUseCase>(override = true) {
        // Its single constructor argument is resolved by type from the graph when the factory
        // runs.
        com.calberio.authentication.domain.login.GetAuthenticatedUserUseCase(get())
    }
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x2)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x3)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x4)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x5)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x6)
    // The only closure-based entry here that may replace an existing binding of its type.
    factory(override = true, definition = AuthenticationServiceModuleUseCaseClosure1x7)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x8)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x9)
    // Each of these two profile use cases resolves its one dependency by type on every request.
    factory { ChangePasswordUseCase(get()) }
    factory { ChangeAddressUseCase(get()) }
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x12)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x13)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x14)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x15)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x16)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x17)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x18)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x19)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x20)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x21)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x22)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x23)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x24)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x25)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x26)
    // The user card of the profile screen, listed with the other ProfileCardDelegate cards.
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x27) bind ProfileCardDelegate::class
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x28)
    factory(definition = AuthenticationServiceModuleUseCaseClosure1x29)
}

/**
 * Holds the Keycloak login and profile wiring.
 */
private val keycloakModule: Module = module {

    // Each of these use cases is created per request, with one dependency resolved by type.
    factory { GetConfigurationUseCase(get()) }
    factory { GetSettingsUseCase(get()) }
    factory { PostAuthCodeUseCase(get()) }

    // viewModel definitions keep one instance per ViewModelStoreOwner. The named arguments match
    // each injected dependency to its constructor parameter.
    viewModel {
        KeycloakAuthViewModel(
            getConfiguration = get(),
            postAuthCode = get(),
            localBroadcastManager = get()
        )
    }

    // The profile mode is passed as the first definition parameter
    viewModel { (mode: KeycloakProfileMode) ->
        KeycloakUserProfileViewModel(
            mode = mode,
            getSettings = get(),
            tokenRepository = get()
        )
    }
}

/** Every module of the feature, as AuthenticationServiceModules hands them to the start. */
@get:JvmName("authenticationModuleList")
val authenticationModules: List<Module> = getAuthenticationModules()
