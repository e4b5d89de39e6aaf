/*
 * Exposes whether a user is connected as a flow of booleans, derived from the stored user token.
 */
package com.calberio.authentication.domain.login

import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.utilities.option.orNull
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.`is`.android.sharedextensions.emitOnlyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ListenToUserConnectionUseCase(
    private val tokenRepository: TokenRepository
) : ListenToUserConnection {
    override operator fun invoke(): Flow<Boolean> {
        // Reads bypass the in-memory cache and request no refresh, using the key from local().
        val flow = tokenRepository.userToken
            .stream(StoreRequest.skipMemory(local(), false))
            .emitOnlyData()
        // Emits true when the token option holds a value and false when it is empty.
        return flow.map { result -> result.orNull() != null }
    }
}
