/*
 * Keeps the password pattern in string resources, so it can be changed without touching code.
 */
package com.calberio.authentication.common

import android.content.res.Resources
import com.calberio.authentication.R

/**
 * The patterns the authentication forms check their fields against; the password rule is the
 * app's password_regex resource.
 */
object AuthenticationRegx {
    /**
     * Needs a Resources instance, so it can only be read once a Context exists.
     */
    fun getPasswordRegex(res: Resources): String = res.getString(R.string.password_regex)
}
