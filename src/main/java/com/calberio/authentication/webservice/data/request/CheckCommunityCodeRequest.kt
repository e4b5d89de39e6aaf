/*
 * Pairs a required email with a code that may be null.
 */
package com.calberio.authentication.webservice.data.request

data class CheckCommunityCodeRequest(
    val email: String,
    val code: String?,
)
