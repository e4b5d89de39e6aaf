/*
 * Lists additional user fields; it defines only BIRTHDATE.
 */
package com.calberio.authentication.data.register.profile

enum class AdditionalUserFields {
    BIRTHDATE
}
