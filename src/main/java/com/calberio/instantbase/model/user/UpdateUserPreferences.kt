/*
 * Wraps one UserPreferences object under a preferences field.
 */
package com.calberio.instantbase.model.user

data class UpdateUserPreferences(
        val preferences: UserPreferences
)
