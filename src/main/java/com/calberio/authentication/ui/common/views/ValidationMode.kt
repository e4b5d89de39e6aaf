package com.calberio.authentication.ui.common.views

/**
 * The channel used to confirm the account.
 */
enum class ValidationMode {
    EMAIL,
    PHONE
}
