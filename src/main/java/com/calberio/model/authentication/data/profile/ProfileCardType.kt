/*
 * Kinds of profile card: a default card or a ticketing profile.
 */
package com.calberio.model.authentication.data.profile

enum class ProfileCardType {
    DEFAULT,
    TICKETING_PROFILE
}
