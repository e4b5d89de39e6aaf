package com.calberio.authentication.ui.common.views

/**
 * message is a string resource id.
 */
data class RegistrationMessage(val message: Int)
