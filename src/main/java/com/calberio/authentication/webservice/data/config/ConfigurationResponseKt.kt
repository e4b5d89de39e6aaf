/*
 * Turns a parsed configuration response into the domain AuthConfiguration. A null option list
 * becomes an empty configuration, and only options whose five fields are all non-null are kept.
 */
package com.calberio.authentication.webservice.data.config

import com.calberio.log.Timber
import com.calberio.model.authentication.data.config.AuthConfiguration
import com.calberio.model.authentication.data.config.AuthOption

internal fun ConfigurationResponse.toConfig() = AuthConfiguration(
    (authOptions ?: listOf())
        .mapNotNull { opt ->
            try {
                // Any null field throws through !!, and the catch logs it and returns null, so
                // mapNotNull drops only that one option.
                opt.toAuthOption()
            } catch (e: Exception) {
                Timber.parser(AuthOptionResponse::class.simpleName ?: "Unknown", opt, e)
                null
            }
        }
)

private fun AuthOptionResponse.toAuthOption() = AuthOption(
    authorizeUri = authorizeUri!!,
    baseUrl = baseUrl!!,
    clientId = clientId!!,
    redirectUri = redirectUri!!,
    type = type!!
)
