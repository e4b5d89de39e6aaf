package com.calberio.authentication.data.openid

/**
 * Error classes to identify the cause of the error
 */
enum class OpenIdConfigError {
    /**
     * Adding a value forces exhaustive when expressions over this enum to handle it.
     */
    NETWORK,
    UNKNOWN
}
