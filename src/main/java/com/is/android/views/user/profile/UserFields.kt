/*
 * A plain enum with no data of its own.
 */
package com.`is`.android.views.user.profile

/**
 * The sections of the user's profile form that an app shows (user_update_fields_view).
 */
enum class UserFields {
    EMAIL,
    PICTURE,
    NAME,
    BIRTHDAY,
    ADDRESS,
    PHONE,
    GENDER,
    TRANSIT
}
