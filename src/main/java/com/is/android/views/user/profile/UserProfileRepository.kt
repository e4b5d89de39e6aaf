/*
 * A pass-through to `UserProfileRemoteDataSource`, which Koin resolves lazily on first use. Both
 * calls return the data source's `Result` unchanged, so failures reach the caller as `Result`
 * values, not exceptions raised here.
 */
package com.`is`.android.views.user.profile

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.user.UserProfileRemoteDataSource
import com.`is`.android.data.user.model.UserDocumentStatus
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user's identity documents on the account service: their review status and the upload of
 * a new one.
 */
class UserProfileRepository : KoinComponent {

    private val remote: UserProfileRemoteDataSource by inject()

    suspend fun requestDocumentStatus(): Result<UserDocumentStatus> = remote.requestDocumentStatus()

    suspend fun uploadDocument(payload: MultipartBody.Part): Result<Unit> = remote.uploadDocument(payload)
}
