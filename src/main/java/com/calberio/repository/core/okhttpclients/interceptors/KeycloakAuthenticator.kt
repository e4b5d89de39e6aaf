/*
 * Answers an authentication challenge by retrying the failed request with an Authorization header
 * built from the token returned by fresh(). It blocks the OkHttp thread until that token arrives.
 * Any exception yields null, which tells OkHttp to stop retrying and return the challenged
 * response.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import com.calberio.log.Timber
import com.calberio.repository.core.data.keycloak.KeycloakRepository
import com.`is`.android.sharedextensions.fresh
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class KeycloakAuthenticator(private val keycloakRepository: KeycloakRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Authenticating for response: $response")
        Timber.d("Challenges: ${response.challenges()}")

        val requestBuilder = response.request.newBuilder()

        return runBlocking {
            try {
                keycloakRepository.appToken.fresh().let { tokenResponse ->
                    val tokenValue = "${tokenResponse.tokenType} ${tokenResponse.accessToken}"
                    // header() replaces any Authorization value the failed request carried, so the
                    // retry sends one value: the type, a space, then the token.
                    requestBuilder.header("Authorization", tokenValue).build()
                }
            } catch (e: Exception) {
                Timber.w(e)
                // giving up the authentication
                null
            }
        }
    }
}
