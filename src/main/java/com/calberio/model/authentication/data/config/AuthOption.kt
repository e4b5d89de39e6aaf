package com.calberio.model.authentication.data.config

/**
 * One option's authorizeUri, clientId and redirectUri belong together and should not be mixed with
 * another option's values.
 */
data class AuthOption(
        /**
         * The authorization uri
         */
        val authorizeUri: String,
        /**
         * The access token base api url corresponding to the authorization uri
         */
        val baseUrl: String,
        /**
         * The client id for this auth option
         */
        val clientId: String,
        /**
         * The redirect uri
         */
        val redirectUri: String,
        /**
         * The authorization type (openid or any other)
         */
        val type: String
)
