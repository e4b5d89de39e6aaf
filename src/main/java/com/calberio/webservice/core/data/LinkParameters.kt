/*
 * Carries four nullable strings: auth and redirect URLs, auth flow and scheme.
 */
package com.calberio.webservice.core.data

data class LinkParameters(
    val authUrl: String?,
    val redirectUrl: String?,
    val authFlow: String?,
    val authScheme: String?,
)
