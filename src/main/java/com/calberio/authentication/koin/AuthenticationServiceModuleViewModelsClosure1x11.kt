/*
 * Builds a ChangeAddressViewModel for Koin, resolving the address-change and user-lookup use cases
 * from the given scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x11 : (Scope, DefinitionParameters) -> ChangeAddressViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeAddressViewModel = with(scope) {
        // Both arguments are passed by position, so any reordering of the constructor's parameters
        // needs the same swap here.
        ChangeAddressViewModel(
            get<ChangeAddressUseCase>(),
            get<GetUserUseCase>(),
        )
    }
}
