package com.calberio.model.core.data.token

/**
 * UserToken represents the user-type access token.
 *
 * @property accessToken Access token
 * @property refreshToken Token used to renew the access token
 * @property scope Token scope
 */
data class UserToken(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val scope: String,
    val tokenType: String
)
