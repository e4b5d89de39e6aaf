/*
 * Turns a token reply into app or user token models, making the relative lifetime an absolute
 * expiry in epoch seconds.
 */
@file:JvmName("TokenResponseKt")

package com.calberio.webservice.core.data.token

import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken

/**
 * For example, a clock of 1000 s and an expires_in of 3600 give an expiresAt of 4600; a missing
 * scope becomes empty.
 */
fun TokenResponse.toAppToken() = AppToken(
    accessToken = access_token!!,
    expiresAt = System.currentTimeMillis() / 1000 + expires_in,
    scope = scope ?: "",
    tokenType = token_type!!
)

/**
 * Also throws if refresh_token is absent.
 */
fun TokenResponse.toUserToken() = UserToken(
    accessToken = access_token!!,
    expiresAt = System.currentTimeMillis() / 1000 + expires_in,
    scope = scope ?: "",
    tokenType = token_type!!,
    refreshToken = refresh_token!!
)
