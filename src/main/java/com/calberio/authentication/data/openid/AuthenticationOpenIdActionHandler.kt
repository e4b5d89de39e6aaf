/*
 * Contract for choosing the OpenIdAction to run, given an Android Context.
 */
package com.calberio.authentication.data.openid

import android.content.Context

interface AuthenticationOpenIdActionHandler {
    fun register(context: Context): OpenIdAction
}
