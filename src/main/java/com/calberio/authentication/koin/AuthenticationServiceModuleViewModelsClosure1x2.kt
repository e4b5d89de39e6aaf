/*
 * Builds an OpenIdLoginViewModel for Koin from the saved state handle, the OpenID login use case
 * and the user-lookup use case. Each is resolved from the scope passed to invoke.
 */
package com.calberio.authentication.koin

import androidx.lifecycle.SavedStateHandle
import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.openid.login.OpenIdLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x2 : (Scope, DefinitionParameters) -> OpenIdLoginViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenIdLoginViewModel = with(scope) {
        // The arguments are positional, so their order must match the constructor.
        OpenIdLoginViewModel(
            get<SavedStateHandle>(),
            get<OpenIdLoginUseCase>(),
            get<GetUserUseCase>(),
        )
    }
}
