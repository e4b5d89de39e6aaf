/*
 * Each service call sends networkManager.id first and turns the reply into a Result with parse. A
 * null realm selects the endpoint without a realm parameter, and any other value selects the
 * realm-scoped one.
 */
package com.calberio.repository.core.data.token

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.TokenService
import com.calberio.repository.core.data.keycloak.KeycloakRemoteDataSource
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.token.RefreshTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

/**
 * Token calls of the Keycloak flow: the application token comes from the login call, and the user
 * token from an authorization code or a refresh token, for the realm when one is given.
 */
class TokenRemoteDataSource(
    private val service: TokenService,
    private val keycloakRemoteDataSource: KeycloakRemoteDataSource,
    private val networkManager: AppNetworkManager,
) {
    /**
     * No local logic: values and errors come back exactly as KeycloakRemoteDataSource returns
     * them.
     */
    suspend fun appToken(): Result<TokenResponse> = keycloakRemoteDataSource.appToken()

    suspend fun getToken(authCode: String, realm: String? = null): Result<TokenResponse> =
        if (realm == null) {
            service.getTokenAsync(networkManager.id, authCode).parse()
        } else {
            service.getTokenWithRealmAsync(networkManager.id, realm, authCode).parse()
        }

    /**
     * realm is the first parameter, so a caller passing only a refresh token must name that
     * argument.
     */
    suspend fun refreshToken(realm: String? = null, refreshToken: String): Result<TokenResponse> =
        if (realm == null) {
            // The refresh token travels in a RefreshTokenRequest body rather than as a separate
            // argument.
            service.refreshTokenAsync(networkManager.id, RefreshTokenRequest(refreshToken)).parse()
        } else {
            service.refreshTokenWithRealmAsync(networkManager.id, realm, RefreshTokenRequest(refreshToken)).parse()
        }
}
