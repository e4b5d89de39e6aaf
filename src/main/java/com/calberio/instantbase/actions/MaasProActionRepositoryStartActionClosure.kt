/*
 * Runs the MaasPro add-expense action as a suspend function over a coroutine scope. It shows the
 * loader, reads the payment documents once from the repository, and checks that they are complete
 * and validated before it starts the expenses bottom-sheet flow. Each failed check raises an error
 * inside the `result` block, which yields a `Result.Error`. The loader is hidden whatever the
 * outcome, and then the error picks which alert is shown.
 */
package com.calberio.instantbase.actions

import androidx.lifecycle.MutableLiveData

import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.core.utilities.result.toResult
import com.calberio.design.ui.paulAlert
import com.calberio.model.core.data.action.Action
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.model.payment.PaymentDocumentType
import com.`is`.android.sharedextensions.onlyEmitData
import com.`is`.android.sharedextensions.waitForRemoteForever

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class MaasProActionRepositoryStartActionClosure(
    private val loader: MutableLiveData<Boolean>?,
    private val repository: MaasProActionRepository,
    private val navigation: NavigationBundle,
    private val action: Action.MaasPro,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            result {
                loader?.postValue(true)
                // A null use case, or a stream that ends without data, becomes the MissingData
                // error, which reaches the generic alert below.
                val documents = repository.getDocumentsUseCase?.invoke()
                    ?.waitForRemoteForever()
                    ?.onlyEmitData(emptyList())
                    ?.firstOrNull()
                    .toResult(MaasProActionRepository.AddExpenseError.MissingData)()

                // Both the IBAN and the identity proof are required, and no document may be left empty
                val nbProof = documents.count { document -> document.type in listOf(
                    PaymentDocumentType.IBAN,
                    PaymentDocumentType.IDENTITY_PROOF
                ) }
                // Example: an IBAN and an identity proof that are both non-empty pass this check,
                // while an IBAN alone gives nbProof 1 and raises MissingDocuments.
                val hasEmptyDocument = documents.any { document -> document.status == PaymentDocumentStatus.EMPTY }
                if (nbProof != 2 || hasEmptyDocument) {
                    raise(MaasProActionRepository.AddExpenseError.MissingDocuments)
                }

                // Some documents are still waiting to be validated
                if (documents.any { document -> document.status != PaymentDocumentStatus.OK }) {
                    raise(MaasProActionRepository.AddExpenseError.DocumentsInValidation)
                }

                // Reached only when every document is OK, and it passes the action's possible
                // partners to the flow.
                navigation.bottomSheetController.startFlow(MaasPro.EXPENSES_FLOW((action as Action.MaasPro.AddExpense).possiblePartners))
            }
        } finally {
            // Placed in finally so that the loader is cleared even when fetching throws or the
            // coroutine is cancelled.
            loader?.postValue(false)
        }

        // A success has already started the flow, so only errors need handling here.
        if(result is Result.Error) {
            when(result.exception) {
                MaasProActionRepository.AddExpenseError.MissingDocuments -> {
                    navigation.context.paulAlert(
                        MaasProActionRepositoryStartActionClosure1x3x1,
                        MaasProActionRepositoryStartActionClosure1x3x2,
                        MaasProActionRepositoryStartActionClosure1x3x3(navigation),
                    ).show()
                }

                MaasProActionRepository.AddExpenseError.DocumentsInValidation -> {
                    navigation.context.paulAlert(
                        MaasProActionRepositoryStartActionClosure1x3x4,
                        MaasProActionRepositoryStartActionClosure1x3x5,
                        MaasProActionRepositoryStartActionClosure1x3x6(navigation),
                    ).show()
                }
                else -> {
                    // Covers MissingData and any other error that the block raised.
                    navigation.context.paulAlert(
                        MaasProActionRepositoryStartActionClosure1x3x7,
                        MaasProActionRepositoryStartActionClosure1x3x8,
                        MaasProActionRepositoryStartActionClosure1x3x9,
                    ).show()
                }
            }
        }
    }
}
