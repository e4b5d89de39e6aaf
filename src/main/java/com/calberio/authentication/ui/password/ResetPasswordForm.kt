/*
 * Holds the reset screen's single field, whose password rule comes from resources through
 * AuthenticationRegx. validate checks only that field.
 */
package com.calberio.authentication.ui.password

import android.content.res.Resources
import com.calberio.authentication.R
import com.calberio.authentication.common.AuthenticationRegx
import com.calberio.authentication.ui.common.views.FormItem

/**
 * The new password chosen at the end of a password reset.
 */
class ResetPasswordForm(res: Resources) {
    /**
     * The pattern from resources is compiled once per form. A value that fails it shows
     * signup_password_min_char_error.
     */
    val password = FormItem(
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex(),
        error = R.string.signup_password_min_char_error,
        hint = R.string.authentication_password
    )

    fun validate() = password.validate()
}
