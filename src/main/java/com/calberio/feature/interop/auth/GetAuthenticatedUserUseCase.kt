/*
 * Suspending one-shot lookup of the user's default info, deprecated in favour of the flow-based
 * GetUserUseCase.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo

@Deprecated("You should use GetUserUseCase, and get a flow.")
interface GetAuthenticatedUserUseCase {
    suspend operator fun invoke(): Result<UserInfo.Default>
}
