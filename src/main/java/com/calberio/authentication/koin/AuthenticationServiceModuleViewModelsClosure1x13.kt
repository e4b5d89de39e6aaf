/*
 * Builds a UserProfileDocumentViewModel for Koin with the document-listing and IBAN-deleting use
 * cases taken from the given scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.profile.documents.UserProfileDocumentViewModel
import com.calberio.feature.interop.payment.DeleteIbanUseCase
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x13 : (Scope, DefinitionParameters) -> UserProfileDocumentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileDocumentViewModel = with(scope) {
        // These are positional arguments: the documents use case goes first and the delete use
        // case second, matching the constructor.
        UserProfileDocumentViewModel(
            get<GetDocumentsUseCase>(),
            get<DeleteIbanUseCase>(),
        )
    }
}
