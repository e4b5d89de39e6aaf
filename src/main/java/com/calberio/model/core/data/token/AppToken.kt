package com.calberio.model.core.data.token

/**
 * AppToken represents the application-type access token.
 *
 * @property accessToken Application level access token
 * @property scope Token scope
 */
data class AppToken(
    val accessToken: String,
    val expiresAt: Long,
    val scope: String,
    val tokenType: String
)
