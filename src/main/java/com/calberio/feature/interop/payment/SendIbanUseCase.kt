/*
 * Suspending use case that submits an IBAN and returns a Result with no payload.
 */
package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result
import com.calberio.model.payment.Iban

interface SendIbanUseCase {
    suspend operator fun invoke(iban: Iban): Result<Unit>
}
