/*
 * Suspending action that resets the user's passes and returns a Unit Result.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result

interface ResetUserPasses {
    suspend operator fun invoke(): Result<Unit>
}
