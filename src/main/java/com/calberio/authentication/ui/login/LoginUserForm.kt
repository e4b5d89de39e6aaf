/*
 * Holds the two login fields that LoginViewModel reads its credentials from. Each FormItem carries
 * its own hint and check, and validate runs the checks in order.
 */
package com.calberio.authentication.ui.login

import com.calberio.authentication.R
import com.calberio.authentication.ui.common.views.FormItem

/**
 * The login form: the account's e-mail (or username) and its password, both required.
 */
class LoginUserForm {
    val username = FormItem(hint = R.string.authentication_email)
    val password = FormItem(hint = R.string.authentication_password)

    /**
     * Short-circuits, so checking stops at the first failing field.
     */
    fun validate() = username.validate() && password.validate()
}
