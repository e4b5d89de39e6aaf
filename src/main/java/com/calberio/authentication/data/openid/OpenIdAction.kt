/*
 * Closed set of two outcomes, launching an Intent or showing a NavigationFragment subclass with
 * its argument Bundle, so a when can match them exhaustively.
 */
package com.calberio.authentication.data.openid

import android.content.Intent
import android.os.Bundle
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

sealed class OpenIdAction {
    class OpenIntent(val intent: Intent) : OpenIdAction()
    class OpenFragment(val fragment: KClass<out NavigationFragment>, val bundle: Bundle) : OpenIdAction()
}
