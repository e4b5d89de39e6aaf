/*
 * Selects one of two edit modes: user profile or password.
 */
package com.calberio.model.core.data.configuration

enum class KeycloakProfileMode {
    USER_PROFILE_EDIT,
    PASSWORD_EDIT
}
