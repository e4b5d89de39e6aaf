/*
 * Suspending use case that removes one IBAN by its id and reports success or failure as a Result.
 */
package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result

interface DeleteIbanUseCase {
    suspend operator fun invoke(ibanId: String): Result<Unit>
}
