/*
 * Converts a parsed ConfigurationResponse into the Configuration model.
 */
@file:JvmName("ConfigurationResponseKt")

package com.calberio.webservice.core.data.configuration

import com.calberio.model.core.data.configuration.Configuration

fun ConfigurationResponse.toConfigurationModel(): Configuration {
    // Any null field makes its !! throw NullPointerException, so one missing key fails the whole
    // conversion.
    return Configuration(authorizationUrl!!, clientId!!, grantType!!, redirectUrl!!)
}
