package com.calberio.authentication.ui.common

/**
 * Error state for a bound text view: whether it is visible, plus a string resource id where 0
 * keeps the current text.
 */
data class AuthenticationError (
    val show : Boolean,
    val message : Int
)
