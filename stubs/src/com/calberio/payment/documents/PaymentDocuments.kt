// Stand-in for the payment feature module's documents part (com.calberio.payment), which is not in the tree.
// That module keeps the user's payment documents (IBAN, identity proof) with its payment service, which
// cannot be had here: this plain stand-in keeps them in memory for the run of the app. A document the
// user has not given is listed EMPTY (the documents screen offers to fill it in); a sent one waits, PENDING,
// for a review that nothing here makes. It takes no payment: LaunchPayment and the wallet are not stood in.
package com.calberio.payment.documents

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.payment.DeleteIbanUseCase
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.feature.interop.payment.SendIbanUseCase
import com.calberio.feature.interop.payment.SendProofUseCase
import com.calberio.model.payment.Iban
import com.calberio.model.payment.IdentityProof
import com.calberio.model.payment.PaymentDocument
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.model.payment.PaymentDocumentType
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.koin.dsl.binds
import org.koin.dsl.module

/** The user's payment documents, one of each type, and the use cases that read and change them. */
class PaymentDocuments : GetDocumentsUseCase, SendIbanUseCase, SendProofUseCase, DeleteIbanUseCase {

    private val documents = MutableStateFlow<List<PaymentDocument>>(
        listOf(emptyIban(), IdentityProof(id = PaymentDocumentType.IDENTITY_PROOF.name, status = PaymentDocumentStatus.EMPTY))
    )

    /** Loading, then the documents as they are and after each change. */
    override fun invoke(): Flow<StoreResponse<List<PaymentDocument>>> =
        documents.map<List<PaymentDocument>, StoreResponse<List<PaymentDocument>>> { StoreResponse.Data(it, ResponseOrigin.Cache) }
            .onStart { emit(StoreResponse.Loading(ResponseOrigin.Cache)) }

    override suspend fun invoke(iban: Iban): Result<Unit> {
        replace(iban.copy(id = PaymentDocumentType.IBAN.name, ibanId = UUID.randomUUID().toString(), status = PaymentDocumentStatus.PENDING))
        return Result.success(Unit)
    }

    override suspend fun invoke(type: PaymentDocumentType, files: List<File>): Result<Unit> {
        if (files.isEmpty()) return Result.Error(IllegalArgumentException("a proof needs its files"))
        replace(IdentityProof(id = type.name, type = type, status = PaymentDocumentStatus.PENDING))
        return Result.success(Unit)
    }

    override suspend fun invoke(ibanId: String): Result<Unit> {
        if (documents.value.none { it is Iban && it.ibanId == ibanId }) return Result.Error(NoSuchElementException("no IBAN $ibanId"))
        replace(emptyIban())
        return Result.success(Unit)
    }

    private fun emptyIban() = Iban(id = PaymentDocumentType.IBAN.name, status = PaymentDocumentStatus.EMPTY)

    private fun replace(document: PaymentDocument) =
        documents.update { list -> list.map { if (it.type == document.type) document else it } }
}

/** The payment module's document use cases, as the account screens ask Koin for them. */
val paymentDocumentsModule = module {
    single { PaymentDocuments() } binds arrayOf(
        GetDocumentsUseCase::class, SendIbanUseCase::class, SendProofUseCase::class, DeleteIbanUseCase::class,
    )
}
