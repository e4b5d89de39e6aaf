/*
 * Contract for token access: two Store instances load and cache the app token and the user token,
 * while the suspend methods query or change the connected user.
 */
package com.calberio.repository.core.data.token

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken

/**
 * Holds the application token and the connected user's token. The user token store is keyed by
 * the refresh token sent when it is fetched again; reading the stored token uses the [local] key.
 */
interface TokenRepository {

    /**
     * Keyed by Unit, so the store holds a single app token.
     */
    val publicToken: Store<Unit, AppToken>

    val userToken: Store<String, Option<UserToken>>

    /**
     * What a request may carry when there is no user token; empty when the repository has none.
     */
    val fallbackToken: Option<Any>

    suspend fun hasConnectedUser(): Boolean

    /**
     * Stores the token; null disconnects the user.
     */
    suspend fun setUserToken(token: UserToken?)

    suspend fun setUserTokenWithAuthCode(code: String): Result<Unit>
}

/**
 * Key of the user token store for reads of the stored token: the store's reader ignores its key,
 * and only a fresh fetch sends the key, as the refresh token, to the server.
 */
fun local(): String = LOCAL_KEY

/**
 * The value matters only as the key of reads of the stored token, since those reads ignore it.
 */
private const val LOCAL_KEY = "local"
