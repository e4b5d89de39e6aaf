/*
 * Implements the interop GetUserUseCase interface by returning the repository's optionalUser flow
 * as it is, without mapping or filtering out null values.
 */
package com.calberio.authentication.domain.profile

import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import kotlinx.coroutines.flow.Flow

class GetUserFlowUseCase(private val repo: UserRepository) : com.calberio.feature.interop.auth.GetUserUseCase {

    override operator fun invoke(): Flow<UserInfo.Default?> {
        return repo.optionalUser
    }
}
