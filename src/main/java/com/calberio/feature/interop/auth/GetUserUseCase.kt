/*
 * Streams the user's default info as a Flow whose values may be null.
 */
package com.calberio.feature.interop.auth

import com.calberio.model.authentication.data.user.UserInfo
import kotlinx.coroutines.flow.Flow

interface GetUserUseCase {
    operator fun invoke(): Flow<UserInfo.Default?>
}
