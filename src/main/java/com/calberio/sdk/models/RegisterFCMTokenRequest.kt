package com.calberio.sdk.models

/**
 * Body registering this device's push token.
 */
data class RegisterFCMTokenRequest(
    val token: String
)
