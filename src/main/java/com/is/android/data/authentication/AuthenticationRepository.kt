/*
 * Exposes password reset by delegating to AuthenticationRemoteDataSource.
 */
package com.`is`.android.data.authentication

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.authentication.model.ResetPasswordRequest

import kotlin.Unit

/**
 * Repository to reset a user's password
 */
class AuthenticationRepository(
    private val remoteDataSource: AuthenticationRemoteDataSource
) {
    /**
     * Exceptions are already turned into Result.Error by the data source, so callers handle
     * failure through the Result.
     */
    suspend fun resetPassword(email: String, request: ResetPasswordRequest): Result<Unit> =
        remoteDataSource.resetPassword(email, request)
}
