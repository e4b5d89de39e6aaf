/*
 * Default handler: it ignores the Context and always returns an OpenFragment action for
 * OpenIdMainFragment with an empty Bundle of arguments.
 */
package com.calberio.authentication.data.openid

import android.content.Context
import com.calberio.authentication.ui.openid.main.OpenIdMainFragment
import com.`is`.android.sharedextensions.bundleOf

class DefaultAuthenticationOpenIdActionHandler : AuthenticationOpenIdActionHandler {

    override fun register(context: Context): OpenIdAction = OpenIdAction.OpenFragment(
        fragment = OpenIdMainFragment::class,
        bundle = bundleOf()
    )
}
