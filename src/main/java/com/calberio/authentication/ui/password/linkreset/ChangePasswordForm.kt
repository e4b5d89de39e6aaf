/*
 * Holds the single e-mail field of a forgotten-password request. validate checks the address
 * against the platform's e-mail pattern, and toRequest hands over the typed text unchanged as the
 * whole request.
 */
package com.calberio.authentication.ui.password.linkreset

import android.util.Patterns
import com.calberio.authentication.R
import com.calberio.authentication.ui.common.views.FormConverter
import com.calberio.authentication.ui.common.views.FormItem

/**
 * The e-mail of the account whose password is forgotten; the request is that address.
 */
class ChangePasswordForm : FormConverter<String> {
    val email = FormItem(regex = Patterns.EMAIL_ADDRESS.toRegex(), error = R.string.error_invalid_email, hint = R.string.authentication_email)

    fun validate() = email.validate()

    override fun toRequest(): String = email.data
}
