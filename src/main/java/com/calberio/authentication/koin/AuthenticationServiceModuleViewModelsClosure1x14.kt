/*
 * Builds an InputIbanViewModel for Koin. Its only dependency, the IBAN-sending use case, is
 * resolved from the scope passed to invoke, and each call creates a new view model.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.profile.documents.InputIbanViewModel
import com.calberio.feature.interop.payment.SendIbanUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x14 : (Scope, DefinitionParameters) -> InputIbanViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InputIbanViewModel = with(scope) {
        InputIbanViewModel(
            get<SendIbanUseCase>(),
        )
    }
}
