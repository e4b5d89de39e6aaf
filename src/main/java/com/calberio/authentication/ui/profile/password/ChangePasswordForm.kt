/*
 * Holds the change-password screen's three fields and checks them together. The old password uses
 * FormItem's default rule, while the new password and its confirmation use the password pattern
 * read from resources. validate stops at the first failing field, and compares the new password
 * with the confirmation only after all three pass.
 */
package com.calberio.authentication.ui.profile.password

import android.content.res.Resources

import com.calberio.authentication.R
import com.calberio.authentication.common.AuthenticationRegx
import com.calberio.authentication.ui.common.views.FormItem

class ChangePasswordForm(res: Resources) {
    val oldPassword = FormItem(error = R.string.signup_password_min_char_error, hint = R.string.old_password)
    val newPassword = FormItem(
        error = R.string.signup_password_min_char_error,
        hint = R.string.password_data_error,
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex()
    )
    val confirmPassword = FormItem(
        error = R.string.signup_password_min_char_error,
        hint = R.string.confirm_new_password,
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex()
    )

    fun validate(): Boolean {
        return oldPassword.validate()
                && newPassword.validate()
                && confirmPassword.validate()
                && (newPassword.data == confirmPassword.data).also { equal ->
                    if (!equal) {
                        confirmPassword.hasError.set(R.string.signup_password_confirm_different)
                    }
                }
    }
}
