package com.calberio.authentication.koin

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import com.calberio.authentication.domain.password.ResetPasswordUseCase
import com.calberio.authentication.domain.profile.ChangePasswordUseCase
import com.calberio.authentication.domain.profile.ChangePhoneUseCase
import com.calberio.authentication.domain.profile.ChangeImageUseCase
import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.login.LoginViewModel
import com.calberio.authentication.ui.openid.login.OpenIdLoginViewModel
import com.calberio.authentication.ui.openid.main.OpenIdMainViewModel
import com.calberio.authentication.ui.password.ResetPasswordViewModel
import com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel
import com.calberio.authentication.ui.profile.display.UserDocumentViewModel
import com.calberio.authentication.ui.profile.display.UserProfileViewModel
import com.calberio.authentication.ui.profile.documents.AddIdentityProofViewModel
import com.calberio.authentication.ui.profile.documents.InputIbanViewModel
import com.calberio.authentication.ui.profile.documents.UserProfileDocumentViewModel
import com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel
import com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel
import com.calberio.authentication.ui.register.RegistrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Each factory pulls SavedStateHandle from the Koin scope, so it only resolves where the viewModel
 * DSL supplies one; the DefinitionParameters argument is accepted but never read.
 */
private val loginViewModelFactory: (Scope, DefinitionParameters) -> LoginViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    LoginViewModel(scope.get(Application::class), state, scope.get())
}

private val openIdLoginViewModelFactory: (Scope, DefinitionParameters) -> OpenIdLoginViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    OpenIdLoginViewModel(scope.get(Application::class), state)
}

private val openIdMainViewModelFactory: (Scope, DefinitionParameters) -> OpenIdMainViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    OpenIdMainViewModel(scope.get(Application::class), state)
}

/**
 * UserProfileViewModel and UserDocumentViewModel take the same three dependencies in the same
 * order; changing one constructor does not change the other.
 */
private val userProfileViewModelFactory: (Scope, DefinitionParameters) -> UserProfileViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    UserProfileViewModel(scope.get(GetUserUseCase::class), scope.get(Application::class), state)
}

private val userDocumentViewModelFactory: (Scope, DefinitionParameters) -> UserDocumentViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    UserDocumentViewModel(scope.get(GetUserUseCase::class), scope.get(Application::class), state)
}

private val resetPasswordViewModelFactory: (Scope, DefinitionParameters) -> ResetPasswordViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    ResetPasswordViewModel(scope.get(ResetPasswordUseCase::class), scope.get(Application::class), state)
}

private val changeAddressViewModelFactory: (Scope, DefinitionParameters) -> ChangeAddressViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    ChangeAddressViewModel(scope.get(Application::class), state)
}

/**
 * The first argument is inferred from the RegistrationViewModel constructor rather than named by
 * class, unlike Application.
 */
private val registrationViewModelFactory: (Scope, DefinitionParameters) -> RegistrationViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    RegistrationViewModel(scope.get(), scope.get(Application::class), state)
}

private val userProfileDocumentViewModelFactory: (Scope, DefinitionParameters) -> UserProfileDocumentViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    UserProfileDocumentViewModel(scope.get(Application::class), state)
}

private val inputIbanViewModelFactory: (Scope, DefinitionParameters) -> InputIbanViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    InputIbanViewModel(scope.get(Application::class), state)
}

private val addIdentityProofViewModelFactory: (Scope, DefinitionParameters) -> AddIdentityProofViewModel = { scope, parameters ->
    val state = scope.get<SavedStateHandle>()
    AddIdentityProofViewModel(scope.get(Application::class), state)
}

/**
 * Every definition here is a viewModel, so instances follow the owning screen's lifecycle instead
 * of being shared singletons.
 */
internal val viewModels = module {
    viewModel(definition = openIdMainViewModelFactory)
    viewModel(definition = openIdLoginViewModelFactory)
    viewModel(definition = loginViewModelFactory)
    viewModel(definition = userProfileViewModelFactory)
    viewModel(definition = userDocumentViewModelFactory)
    // The get calls order differs from the constructor order: the edit and image use cases come
    // before GetUserUseCase, so swapping the locals silently is a type error only if the types
    // differ.
    viewModel {
        val guuc = get<GetUserUseCase>()
        val epuc = get<EditProfileUseCase>()
        val ciuc = get<ChangeImageUseCase>()
        // Needs a Context binding in the graph; the factories above ask for Application by class
        // instead.
        val context = get<Context>()
        EditUserProfileViewModel(epuc, ciuc, guuc, context)
    }
    // Takes Resources rather than Application, so a Resources binding must be registered elsewhere
    // or resolution fails when the screen opens.
    viewModel {
        val changePasswordUseCase = get<ChangePasswordUseCase>()
        val resources = get<Resources>()
        UpdatePasswordViewModel(changePasswordUseCase, resources)
    }
    viewModel {
        val sendValidationCodeUseCase = get<SendValidationCodeUseCase>()
        val confirmValidationCodeUseCase = get<ConfirmValidationCodeUseCase>()
        val changePhoneUseCase = get<ChangePhoneUseCase>()
        val resources = get<Resources>()
        UpdatePhoneViewModel(
            sendValidationCodeUseCase,
            confirmValidationCodeUseCase,
            changePhoneUseCase,
            resources
        )
    }
    // Unlike the factory-based definitions, the SavedStateHandle comes first here and no
    // Application is passed.
    viewModel {
        val handle = get<SavedStateHandle>()
        val resetPasswordUseCase = get<ResetPasswordUseCase>()
        ResetPasswordLinkViewModel(handle, resetPasswordUseCase)
    }
    // Definitions are registered per class, so order in this block does not affect resolution;
    // only a duplicate class would clash.
    viewModel(definition = resetPasswordViewModelFactory)
    viewModel(definition = changeAddressViewModelFactory)
    viewModel(definition = registrationViewModelFactory)
    viewModel(definition = userProfileDocumentViewModelFactory)
    viewModel(definition = inputIbanViewModelFactory)
    viewModel(definition = addIdentityProofViewModelFactory)
}
