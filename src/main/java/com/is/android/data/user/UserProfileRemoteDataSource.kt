/*
 * Wraps two InstantUserService calls and turns every outcome into a Result. A 2xx reply with a
 * body becomes Success through toUserDocumentStatus. A refused status becomes Error carrying an
 * IOException and the HTTP code. A thrown exception is logged and returned as Error without a
 * code.
 */
package com.`is`.android.data.user

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.data.user.model.UserDocumentStatus
import com.`is`.android.data.user.model.toUserDocumentStatus
import okhttp3.MultipartBody
import java.io.IOException

/**
 * The status of the user's identity document and its upload; failures come back as Result.Error.
 */
class UserProfileRemoteDataSource(private val instantUserService: InstantUserService) {

    suspend fun requestDocumentStatus(): Result<UserDocumentStatus> = try {
        val response = instantUserService.getDocumentStatus()
        val body = response.body()
        // A 2xx reply with an empty body also counts as a failure, and its Error still carries the
        // code, for example 204.
        if (response.isSuccessful && body != null) {
            Result.Success(body.toUserDocumentStatus())
        } else {
            Result.Error(IOException("Error getting the document status ${response.code()} ${response.message()}"), response.code())
        }
    } catch (e: Exception) {
        Timber.w(e)
        Result.Error(e)
    }

    suspend fun uploadDocument(payload: MultipartBody.Part): Result<Unit> = try {
        val response = instantUserService.uploadDocument(payload)
        // The upload reply's body is never read, so any 2xx status means Success.
        if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            Result.Error(IOException("Error uploading the document ${response.code()} ${response.message()}"), response.code())
        }
    } catch (e: Exception) {
        Timber.w(e)
        Result.Error(e)
    }
}
