package com.calberio.authentication.ui.common.views

/**
 * The sign-up channel; WEB goes through a browser flow.
 */
enum class RegistrationMode {
    EMAIL,
    PHONE,
    WEB
}
