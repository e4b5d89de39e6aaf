/*
 * Suspending log-out action whose outcome is returned as a Result of Unit.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result

interface LogOutUserUseCase {
    suspend operator fun invoke(): Result<Unit>
}
