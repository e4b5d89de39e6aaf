package com.calberio.model.core.data.configuration

/**
 * Configuration of account
 */
data class Configuration(
    val authorizationUrl: String,
    val clientId: String,
    val grantType: String,
    val redirectUrl: String
)
