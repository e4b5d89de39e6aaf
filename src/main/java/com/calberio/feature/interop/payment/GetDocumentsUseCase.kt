/*
 * Use case that exposes payment documents as a Flow of Store responses, so collectors receive
 * loading, data and error states.
 */
package com.calberio.feature.interop.payment

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.payment.PaymentDocument
import kotlinx.coroutines.flow.Flow

interface GetDocumentsUseCase {
    operator fun invoke(): Flow<StoreResponse<List<PaymentDocument>>>
}
