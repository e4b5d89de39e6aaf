/*
 * Handles 401 responses for OkHttp by deciding whether to retry with a refreshed token, give up,
 * or log the user out. The stored user token is compared with the one the rejected request
 * carried. A repeated rejection clears the store and broadcasts a disconnect. Otherwise the user
 * token, or the public app token when there is no user, is refreshed through its store and written
 * into the retried request's Authorization header. Returning null leaves the 401 with the caller.
 */
package com.calberio.core.okhttpclients.interceptors

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.core.R
import com.calberio.core.util.InvalidRefreshTokenException
import com.calberio.core.utilities.option.orNull
import com.calberio.log.Timber
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.api.AuthorizationType
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.`is`.android.sharedextensions.clear
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.get
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val repository: TokenRepository,
    private val context: Context
) : Authenticator {

    /**
     * Synchronized so that concurrent 401s refresh one at a time; runBlocking then blocks the
     * OkHttp thread until the store calls finish.
     */
    @Synchronized
    @Throws(java.lang.InterruptedException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Authenticating for response: $response")
        Timber.d("Challenges: ${response.challenges()}")

        return runBlocking {
            val userTokenStore = repository.userToken
            val userToken = userTokenStore.get(local()).orNull()
            // True only when the rejected request carried the currently stored user token and had
            // already been retried once. For example, a refreshed token that is refused again
            // gives count 2, while a first 401 has count 1 and still tries a refresh.
            val alreadyRejected =
                userToken?.value() == response.request.headers["Authorization"] && response.count() > 1

            if (alreadyRejected) {
                userTokenStore.clearAll()

                // The disconnect is announced as an in-process local broadcast before the
                // exception aborts the call.
                val intent = Intent("INTENT_USER_DISCONNECTED")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                Timber.d("Error on already auth'd service. Log out user. Abort.")

                throw InvalidRefreshTokenException()
            } else {

                return@runBlocking when (AuthorizationType.fromRequest(response.request)) {
                    AuthorizationType.TOKEN -> {
                        // The public-token path depends on the use_public_token resource, so when
                        // that is false a logged-out request falls through to the null branch.
                        if (userToken == null && context.resources.getBoolean(R.bool.use_public_token)) {
                            // No logged-in user: refresh the public app token instead
                            val publicTokenStore = repository.publicToken
                            val previousToken = publicTokenStore.get()

                            // The same repeat check as for the user token, built from the public
                            // token's type and access token. A match after a retry means the fresh
                            // public token was refused too, so it is cleared.
                            if ("${previousToken.tokenType} ${previousToken.accessToken}" == response.request.headers["Authorization"] && response.count() > 1) {
                                publicTokenStore.clear()

                                Timber.d("Error on app token refresh. Abort.")

                                return@runBlocking null
                            } else {
                                val freshToken = publicTokenStore.fresh()
                                "${freshToken.tokenType} ${freshToken.accessToken}".authorizedRequest(response)
                            }
                        } else if (userToken != null) {
                            // Refreshes using the stored refresh token; a null result means no new
                            // token was obtained.
                            val freshUserToken = userTokenStore.fresh(userToken.refreshToken).orNull()
                            if (freshUserToken != null) {
                                freshUserToken.value().authorizedRequest(response)
                            } else {
                                response.request
                            }
                        } else {
                            // No user and no public token: nothing to sign a retry with, so the
                            // 401 is surfaced (an unchanged retry is refused again, 20 times).
                            null
                        }
                    }
                    else -> {
                        // Non-token authorization types have nothing to refresh, so the 401 is
                        // surfaced.
                        null
                    }
                }
            }
        }
    }


    /**
     * header replaces any existing Authorization value instead of adding a second one. If building
     * fails, the exception is logged and the null return makes OkHttp stop retrying.
     */
    private fun String.authorizedRequest(response: Response): Request? = try {
        response.request.newBuilder()
            .header("Authorization", this)
            .build()
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    /**
     * Forms the Authorization value, for example token type Bearer and access token abc give
     * "Bearer abc".
     */
    private fun UserToken.value(): String = "$tokenType $accessToken"

    /**
     * Counts this response plus every earlier one linked through priorResponse: an original 401
     * gives 1, and a 401 to the first retry gives 2.
     */
    private fun Response.count(): Int {
        var result = 1
        var response: Response? = this
        while (response?.priorResponse != null) {
            result++
            response = response.priorResponse
        }
        return result
    }
}
