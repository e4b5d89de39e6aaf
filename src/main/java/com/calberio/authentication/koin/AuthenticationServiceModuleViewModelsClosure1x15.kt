/*
 * Builds an AddIdentityProofViewModel for Koin from the proof-sending use case and a Context, both
 * resolved from the given scope.
 */
package com.calberio.authentication.koin

import android.content.Context
import com.calberio.authentication.ui.profile.documents.AddIdentityProofViewModel
import com.calberio.feature.interop.payment.SendProofUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x15 : (Scope, DefinitionParameters) -> AddIdentityProofViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddIdentityProofViewModel = with(scope) {
        // The Context comes from a plain get, so a Context definition must be resolvable in this
        // scope or the build throws.
        AddIdentityProofViewModel(
            get<SendProofUseCase>(),
            get<Context>(),
        )
    }
}
