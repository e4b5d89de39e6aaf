/*
 * Names the two screens of a phone change. UpdatePhoneFragment stores the name in its arguments
 * and reads it back with valueOf.
 */
package com.calberio.authentication.ui.profile.phone

/**
 * The two steps of a phone change: the new number, then the code sent to it.
 */
enum class ChangePhoneStep {
    VALIDATE,
    CODE
}
