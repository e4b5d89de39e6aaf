/*
 * Groups the available authentication options into one configuration object.
 */
package com.calberio.model.authentication.data.config

data class AuthConfiguration(
        val authOptions: List<AuthOption>
)
