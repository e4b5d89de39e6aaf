/*
 * Supplies app and user access tokens through two Store caches backed by the local data source:
 * the app token is fetched with the basic auth token, and the user token is refreshed remotely
 * using a refresh token as the key. Reading the user token first moves any access/refresh pair
 * still held in shared preferences into the local source, then streams the local value wrapped as
 * an Option. Both delete paths of the user token store also remove every profile when a
 * DeleteAllProfiles is supplied.
 */
package com.calberio.repository.core.data.token

import android.content.SharedPreferences
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.webservice.core.data.token.toAppToken
import com.calberio.webservice.core.data.token.toUserToken
import com.`is`.android.sharedextensions.skipMemory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Deprecated("Will replaced by DefaultTokenRepository when keycloak is implemented")
class LegacyTokenRepository(
    private val basicAuthToken: String,
    private val remote: LegacyTokenRemoteDataSource,
    private val local: TokenLocalDataSource,
    private val shared: SharedPreferences,
    private val deleteAllProfiles: DeleteAllProfiles?,
) : TokenRepository {

    /**
     * Keyed by Unit, so there is a single app token; a failed fetch throws from requestAppToken
     * instead of producing an empty value.
     */
    override val publicToken: Store<Unit, AppToken> = StoreBuilder
        .from(
            fetcher = Fetcher.of { _: Unit -> requestAppToken(basicAuthToken) },
            sourceOfTruth = SourceOfTruth.of(
                reader = { local.readLegacyAppToken() },
                writer = { _, token -> local.writeLegacyAppToken(token) },
                delete = { local.deleteLegacyAppToken() },
            )
        )
        .build()

    /**
     * Keyed by the refresh token; a failed refresh yields none rather than an exception.
     */
    override val userToken: Store<String, Option<UserToken>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { refreshToken: String -> remoteRefreshToken(basicAuthToken, refreshToken) },
            sourceOfTruth = SourceOfTruth
                .of(
                    reader = { readUserToken() },
                    writer = { _, token -> token.orNull()?.let { local.writeUserToken(it) } },
                    delete = { deleteDatas() },
                    deleteAll = { deleteDatas() },
                )
        )
        .build()

    /**
     * Always the basic auth token, never empty.
     */
    override val fallbackToken: Option<String> = basicAuthToken.some()

    /**
     * False when the flow emits nothing or its first value is none; reading also triggers the
     * preference migration.
     */
    override suspend fun hasConnectedUser(): Boolean = readUserToken().firstOrNull()?.orNull() != null

    override suspend fun setUserTokenWithAuthCode(code: String): Result<Unit> {
        // Auth-code login is not supported here and always reports an error.
        return Result.Error(NotImplementedError())
    }

    private fun readUserToken(): Flow<Option<UserToken>> = flow {

        val accessToken = shared.getString("ACCESS_TOKEN", null)
        val refreshToken = shared.getString("REFRESH_TOKEN", null)

        // Migrates tokens stored in shared preferences into the local data source
        if (accessToken != null && refreshToken != null) {
            // Removing the keys means later reads skip the migration.
            with(shared.edit()) {
                remove("ACCESS_TOKEN")
                remove("REFRESH_TOKEN")
                apply()
            }
            // The real expiry is not stored in preferences, so one hour from now in epoch seconds
            // is assumed, e.g. 1,700,000,000,500 ms gives 1,700,000,000 + 3600 = 1,700,003,600.
            val expiration = 3600 + System.currentTimeMillis() / 1000
            local.writeUserToken(UserToken(accessToken, refreshToken, expiration, "local", "bearer"))
        }

        // Each stored token is wrapped as Some; no stored token is emitted as none.
        emitAll(local.readUserToken().map { it?.some() ?: none() })
    }

    override suspend fun setUserToken(token: UserToken?) {
        local.writeUserToken(token)
        // A null token also clears the store's entry before it is read back.
        if (token == null) {
            userToken.clear(local())
        }

        userToken.skipMemory(local()).orNull()
    }

    /**
     * Any remote error is turned into none, so no exception escapes.
     */
    private suspend fun remoteRefreshToken(basicAuthToken: String, refreshToken: String): Option<UserToken> = when (val result = remote.refreshToken(basicAuthToken, refreshToken)) {
        is Result.Success -> result.data.toUserToken().some()
        is Result.Error -> none()
    }

    /**
     * Used for both delete and deleteAll of the user token store.
     */
    private suspend fun deleteDatas() {
        Timber.d("Removing user token from DB")
        local.deleteUserToken()
        deleteAllProfiles?.invoke()
    }

    /**
     * @throws IllegalStateException If the network request fails
     */
    private suspend fun requestAppToken(basicAuthToken: String): AppToken =
        when (val result = remote.appToken(basicAuthToken)) {
            is Result.Success -> result.data.toAppToken()
            is Result.Error -> throw IllegalStateException(result.toString())
        }
}
