/*
 * Requests an app token from the login service with a client id and secret read from string
 * resources by name, and parses the response into a Result.
 */
package com.calberio.repository.core.data.keycloak

import android.content.Context
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.LoginService
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.token.AppTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

class KeycloakRemoteDataSource(
	private val context: Context,
	private val appNetworkManager: AppNetworkManager,
	private val loginService: LoginService
) {

	suspend fun appToken(): Result<TokenResponse> {
		// The pair is destructured into id and secret and sent with the client_credentials grant
		// type and the network manager's id.
		return getNewBasicToken().let { (clientId, clientSecret) ->
			loginService.loginAsync(appNetworkManager.id, AppTokenRequest("client_credentials", clientId, clientSecret))
		}.parse()
	}

	private fun getNewBasicToken(): Pair<String, String> {
		// The names are resolved at runtime; getIdentifier returns 0 when a name is absent, and
		// getString(0) then throws.
		val clientIdId = context.resources.getIdentifier("keycloak_client_id", "string", context.packageName)
		val clientSecretId = context.resources.getIdentifier("keycloak_client_secret", "string", context.packageName)
		return Pair(
			context.getString(clientIdId),
			context.getString(clientSecretId)
		)
	}

}
