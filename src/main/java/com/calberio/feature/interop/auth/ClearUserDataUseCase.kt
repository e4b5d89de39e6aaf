/*
 * Suspending action that clears user data and reports the outcome as a Result.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result

interface ClearUserDataUseCase {
    suspend operator fun invoke(): Result<Unit>
}
