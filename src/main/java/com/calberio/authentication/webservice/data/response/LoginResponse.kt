/*
 * Lets the authentication calls reuse the shared token response and its conversion. The aliased
 * import keeps it apart from the extension of the same name declared here.
 */
package com.calberio.authentication.webservice.data.response

import com.calberio.model.core.data.token.UserToken
import com.calberio.webservice.core.data.token.TokenResponse
import com.calberio.webservice.core.data.token.toUserToken as tokenToUserToken

/**
 * The login and registration calls answer with the user's OAuth token.
 */
typealias LoginResponse = TokenResponse

fun LoginResponse.toUserToken(): UserToken = tokenToUserToken()
