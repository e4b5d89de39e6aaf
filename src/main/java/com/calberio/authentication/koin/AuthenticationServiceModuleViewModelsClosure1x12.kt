/*
 * Builds a RegistrationViewModel for Koin from the scope passed in. It wires in the Android
 * context, the registration flow delegate, the network manager, three registration use cases and
 * the tag manager. The arguments are named, so their order here does not have to follow the
 * constructor.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.register.RegistrationFlowDelegate
import com.calberio.authentication.ui.register.RegistrationViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x12 : (Scope, DefinitionParameters) -> RegistrationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationViewModel = with(scope) {
        // androidContext() needs a context registered with Koin at startup and throws when none is
        // set. Each get fails the whole build if its type has no definition.
        RegistrationViewModel(
            context = androidContext(),
            delegate = get<RegistrationFlowDelegate>(),
            networkManager = get<AppNetworkManager>(),
            register = get<RegisterCredentialsUseCase>(),
            sendValidation = get<SendValidationCodeUseCase>(),
            validateCode = get<ConfirmValidationCodeUseCase>(),
            tagManager = get<SDKTagManager>()
        )
    }
}
