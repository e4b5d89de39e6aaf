/*
 * Registers the authentication view models with Koin through the Module extension
 * viewModelsDeclaration, which runs inside a module builder. Eleven view models are declared by
 * passing a private factory value, and each factory forwards the Koin scope and parameters to a
 * matching AuthenticationServiceModuleViewModelsClosure function. The other four are declared with
 * inline blocks that fetch their use cases and Android objects with get. Nothing is resolved when
 * the module is declared. Each definition block runs only when Koin is asked to build that view
 * model, so a missing binding shows up then as a resolution failure.
 */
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
import org.koin.core.module.Module

/**
 * Each factory hands on to the view model's definition closure, which resolves the constructor's
 * dependencies from the scope; the DefinitionParameters argument is passed along unread.
 */
private val loginViewModelFactory: (Scope, DefinitionParameters) -> LoginViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x3(scope, parameters)
}

/**
 * The explicit function type on each factory value sets the return type, and viewModel infers from
 * it which view model class the definition is registered under.
 */
private val openIdLoginViewModelFactory: (Scope, DefinitionParameters) -> OpenIdLoginViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x2(scope, parameters)
}

private val openIdMainViewModelFactory: (Scope, DefinitionParameters) -> OpenIdMainViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x1(scope, parameters)
}

private val userProfileViewModelFactory: (Scope, DefinitionParameters) -> UserProfileViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x4(scope, parameters)
}

private val userDocumentViewModelFactory: (Scope, DefinitionParameters) -> UserDocumentViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x5(scope, parameters)
}

private val resetPasswordViewModelFactory: (Scope, DefinitionParameters) -> ResetPasswordViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x10(scope, parameters)
}

private val changeAddressViewModelFactory: (Scope, DefinitionParameters) -> ChangeAddressViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x11(scope, parameters)
}

private val registrationViewModelFactory: (Scope, DefinitionParameters) -> RegistrationViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x12(scope, parameters)
}

private val userProfileDocumentViewModelFactory: (Scope, DefinitionParameters) -> UserProfileDocumentViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x13(scope, parameters)
}

private val inputIbanViewModelFactory: (Scope, DefinitionParameters) -> InputIbanViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x14(scope, parameters)
}

private val addIdentityProofViewModelFactory: (Scope, DefinitionParameters) -> AddIdentityProofViewModel = { scope, parameters ->
    AuthenticationServiceModuleViewModelsClosure1x15(scope, parameters)
}

/**
 * The receiver is the Module being built, so each viewModel call below adds one definition keyed
 * by the class its block or factory returns.
 */
internal fun Module.viewModelsDeclaration() {
    viewModel(definition = openIdMainViewModelFactory)
    viewModel(definition = openIdLoginViewModelFactory)
    viewModel(definition = loginViewModelFactory)
    viewModel(definition = userProfileViewModelFactory)
    viewModel(definition = userDocumentViewModelFactory)
    // get resolves by type alone, so resolving GetUserUseCase first does no harm. What counts is
    // its position in the constructor call, where it is passed third, after the edit and image use
    // cases.
    viewModel {
        val guuc = get<GetUserUseCase>()
        val epuc = get<EditProfileUseCase>()
        val ciuc = get<ChangeImageUseCase>()
        // Needs a Context binding in the graph.
        val context = get<Context>()
        // Arguments go in the order edit, image, user, then context, which is not the order the
        // locals were resolved in; keep this order in step with the constructor's parameters.
        EditUserProfileViewModel(epuc, ciuc, guuc, context)
    }
    // Like Context above, Resources has to be bound in the graph, or building this view model
    // fails at resolution time.
    viewModel {
        val changePasswordUseCase = get<ChangePasswordUseCase>()
        val resources = get<Resources>()
        UpdatePasswordViewModel(changePasswordUseCase, resources)
    }
    // Each of the three use cases and the Resources is looked up again from the scope every time
    // Koin builds this view model.
    viewModel {
        val sendValidationCodeUseCase = get<SendValidationCodeUseCase>()
        val confirmValidationCodeUseCase = get<ConfirmValidationCodeUseCase>()
        val changePhoneUseCase = get<ChangePhoneUseCase>()
        val resources = get<Resources>()
        // Constructor order is send code, confirm code, change phone, then resources, which
        // matches the order of the lookups above.
        UpdatePhoneViewModel(
            sendValidationCodeUseCase,
            confirmValidationCodeUseCase,
            changePhoneUseCase,
            resources
        )
    }
    // The SavedStateHandle is found by the same scope lookup as the use case, so whatever scope
    // builds this view model must be able to supply one.
    viewModel {
        val handle = get<SavedStateHandle>()
        val resetPasswordUseCase = get<ResetPasswordUseCase>()
        ResetPasswordLinkViewModel(handle, resetPasswordUseCase)
    }
    // The last six definitions go back to the factory values and, like the first five, leave every
    // dependency lookup to their closures.
    viewModel(definition = resetPasswordViewModelFactory)
    viewModel(definition = changeAddressViewModelFactory)
    viewModel(definition = registrationViewModelFactory)
    viewModel(definition = userProfileDocumentViewModelFactory)
    viewModel(definition = inputIbanViewModelFactory)
    viewModel(definition = addIdentityProofViewModelFactory)
}
