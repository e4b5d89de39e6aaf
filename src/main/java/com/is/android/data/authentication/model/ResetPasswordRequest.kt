package com.`is`.android.data.authentication.model

/**
 * Reset password request
 *
 * @property password user new password
 * @property token user token reset
 */
data class ResetPasswordRequest(val password: String, val token: String)
