package com.calberio.repository.core.data.token

import android.content.SharedPreferences

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.api.OauthService
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.token.TokenResponse

/**
 * Class for getting tokens values from remote.
 * Basically it gets the network id stored in Shared Preferences and does the request.
 * - appToken
 * - refreshToken
 *
 * @param service - The instance of the token service
 * @param sharedPreferences - The instance of the Shared Preferences
 */
@Deprecated(message = "Will be removed when keycloak is implemented")
class LegacyTokenRemoteDataSource(private val service: OauthService,
                                  private val sharedPreferences: SharedPreferences
) {

    /**
     * Refresh the token
     */
    suspend fun refreshToken(basicAuthToken: String, refreshToken: String): Result<TokenResponse> = sharedPreferences
        .getInt("KEY_NETWORK", -1)
        .toString()
        .let {
            // The network id is read as an Int and sent as text. When no id is stored, -1 is sent,
            // so the request goes out as "-1" rather than failing locally.
            service.refreshTokenAsync(
                basicAuthToken,
                it,
                refreshToken,
                "refresh_token"
            ).parse()
        }

    /**
     * Get the app token for the network stored in Shared Pref
     */
    suspend fun appToken(basicAuthToken: String): Result<TokenResponse> = sharedPreferences
        .getInt("KEY_NETWORK", -1)
        .toString()
        .let {
            // The network id is read again on every call, so a change in Shared Preferences
            // applies to the next request. When the key is absent, "-1" is sent.
            service.oauthTokenAsync(
                basicAuthToken,
                it,
                "client_credentials",
                "token"
            ).parse()
        }
}
