/*
 * Builds a UserDocumentViewModel for Koin with the document-status and document-upload use cases
 * resolved from the scope it is called with. A new view model comes from each call.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import com.calberio.authentication.ui.profile.display.UserDocumentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x5 : (Scope, DefinitionParameters) -> UserDocumentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDocumentViewModel = with(scope) {
        // Named arguments tie each use case to its own parameter.
        UserDocumentViewModel(
            getDocumentStatus = get<GetUserDocumentStatusUseCase>(),
            uploadDocument = get<UploadUserDocumentUseCase>(),
        )
    }
}
