/*
 * Builds an OpenIdMainViewModel for Koin by pulling the auth options use case and the OpenID
 * action handler from the calling scope. Each call yields a new instance.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.authentication.ui.openid.main.OpenIdMainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x1 : (Scope, DefinitionParameters) -> OpenIdMainViewModel {
    /**
     * The arguments are positional, so their order must match the constructor's.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenIdMainViewModel = with(scope) {
        OpenIdMainViewModel(
            get<GetAuthOptionsUseCase>(),
            get<AuthenticationOpenIdActionHandler>()
        )
    }
}
