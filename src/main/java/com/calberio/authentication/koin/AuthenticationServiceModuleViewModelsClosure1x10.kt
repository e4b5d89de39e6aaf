/*
 * Builds a ResetPasswordViewModel for Koin from four dependencies resolved in the scope it is
 * invoked with. A fresh instance is made on each call.
 */
package com.calberio.authentication.koin

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import com.calberio.authentication.ui.password.ResetPasswordViewModel
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x10 : (Scope, DefinitionParameters) -> ResetPasswordViewModel {
    /**
     * Inside with(scope), each get resolves against the passed scope. A missing definition for any
     * of the four types makes Koin throw rather than return null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordViewModel = with(scope) {
        ResetPasswordViewModel(
            get<SavedStateHandle>(),
            get<SetNewPasswordUseCase>(),
            get<Resources>(),
            get<DisplayContactsPickerUseCase>(),
        )
    }
}
