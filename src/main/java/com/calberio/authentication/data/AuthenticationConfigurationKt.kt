/*
 * Maps each entry of an AuthConfiguration's authOptions to an AuthenticationConfiguration by
 * copying its five fields; an empty list gives an empty list.
 */
@file:JvmName("AuthenticationConfigurationKt")

package com.calberio.authentication.data

import com.calberio.model.authentication.data.config.AuthConfiguration

fun AuthConfiguration.toAuthenticationConfig() = authOptions.map {
    AuthenticationConfiguration(
        authorizeUri = it.authorizeUri,
        baseUrl = it.baseUrl,
        clientId = it.clientId,
        redirectUri = it.redirectUri,
        type = it.type
    )
}
