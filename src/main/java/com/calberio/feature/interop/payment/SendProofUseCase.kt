/*
 * Suspending use case that uploads a list of files as proof for one payment document type and
 * returns a Result.
 */
package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result
import com.calberio.model.payment.PaymentDocumentType
import java.io.File

interface SendProofUseCase {
    suspend operator fun invoke(type: PaymentDocumentType, files: List<File>): Result<Unit>
}
