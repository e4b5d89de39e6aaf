/*
 * Keeps an app token and a user token in two Store caches that fetch from the remote source and
 * persist through the local source. The app-token store needs no key, while the user-token store
 * is keyed by a refresh token and turns a failed refresh into an empty Option. Tokens set directly
 * through setUserToken are written locally and then pushed into the user-token store. A realm
 * saved in SharedPreferences is passed to the remote token calls whenever one is present.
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
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.webservice.core.data.token.toAppToken
import com.calberio.webservice.core.data.token.toUserToken
import com.`is`.android.sharedextensions.skipMemory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class DefaultTokenRepository(
    private val remote: TokenRemoteDataSource,
    private val local: TokenLocalDataSource,
    private val sharedPreferences: SharedPreferences,
    private val deleteAllProfiles: DeleteAllProfiles?
) : TokenRepository {

    override val publicToken: Store<Unit, AppToken> = StoreBuilder.from(fetcher = Fetcher.of { _: Unit ->
        requestAppToken()
    }, sourceOfTruth = SourceOfTruth.of(reader = {
        local.readAppToken()
    }, writer = { _, input ->
        local.writeAppToken(input)
    }, delete = {
        local.deleteAppToken()
    })).build()

    /**
     * The writer drops an empty Option, so a failed refresh leaves the stored token in place;
     * delete and deleteAll both go through deleteDatas, which also removes profiles.
     */
    override val userToken: Store<String, Option<UserToken>> = StoreBuilder.from(
        fetcher = Fetcher.of { refreshToken: String ->
            remoteRefreshToken(refreshToken)
        }, sourceOfTruth = SourceOfTruth.of(reader = {
            readUserToken()
        }, writer = { _, input ->
            input.orNull()?.let {
                local.writeUserToken(it)
            }
        }, deleteAll = {
            deleteDatas()
        }, delete = {
            deleteDatas()
        })
    ).build()

    /**
     * This implementation never provides a fallback and always returns an empty Option.
     */
    override val fallbackToken: Option<UserToken> = none()

    /**
     * A Result.Error becomes null, and the !! then throws a NullPointerException, which is how a
     * failed fetch reaches the app-token Store.
     */
    private suspend fun requestAppToken(): AppToken {
        return remote.appToken()
            .getOrNull()
            ?.toAppToken()!!
    }

    override suspend fun hasConnectedUser(): Boolean {
        // The result is false when the local flow completes without emitting or when its first
        // value is empty.
        val result = readUserToken().firstOrNull()?.orNull() != null
        Timber.d("Is user connected : $result")
        return result
    }

    private fun getRealm(): String? = sharedPreferences.getString(PREF_REALM_NAME, null)

    private fun readUserToken(): Flow<Option<UserToken>> {
        val flow = local.readUserToken()
        return DefaultTokenRepositoryReadUserTokenInlinedMapClosure(flow)
    }

    override suspend fun setUserToken(token: UserToken?) {
        Timber.d("Saving user token to DB")
        local.writeUserToken(token)
        // Reload the store from the local source, bypassing the memory cache
        if (token == null) {
            // Store.clear drops the cached entry and calls the source of truth's delete, so this
            // path also runs deleteDatas.
            userToken.clear(local())
        }
        userToken.skipMemory(local()).orNull()
    }

    override suspend fun setUserTokenWithAuthCode(code: String): Result<Unit> {
        Timber.d("Registering user token with code")
        // If a realm is stored, it is passed along; otherwise the overload without a realm is
        // used.
        val result = getRealm()?.let {
            remote.getToken(authCode = code, realm = it)
        } ?: remote.getToken(authCode = code)

        return when (result) {
            is Result.Success -> {
                // The token goes through setUserToken rather than straight to local, so the store
                // is reloaded as well.
                setUserToken(result.data.toUserToken())
                Result.Success(Unit)
            }
            is Result.Error -> {
                result
            }
        }
    }

    private suspend fun remoteRefreshToken(refreshToken: String): Option<UserToken> {
        val result = getRealm()?.let {
            remote.refreshToken(
                realm = it, refreshToken = refreshToken
            )
        } ?: remote.refreshToken(refreshToken = refreshToken)

        // Errors map to none(), which the user-token store's writer ignores.
        return when (result) {
            is Result.Success -> {
                result.data.toUserToken().some()
            }
            is Result.Error -> none()
        }
    }

    private suspend fun deleteDatas() {
        Timber.d("Removing user token from DB")

        local.deleteUserToken()
        // Profile removal is skipped when no DeleteAllProfiles was injected.
        deleteAllProfiles?.invoke()
    }

    companion object {
        const val PREF_REALM_NAME = "pref_realm_name"
    }
}
