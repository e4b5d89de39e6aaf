/*
 * Declares the hooks of the app's start flow. Every member except initializeDefaultPreferences has
 * a default: the optional screens return null, the device check returns true, and the done step
 * returns a new MarkStartFlowDoneFragment.
 */
package com.`is`.android.views

import androidx.fragment.app.Fragment
import com.`is`.android.views.start.MarkStartFlowDoneFragment
import com.ncapdevi.fragnav.NavigationFragment

interface StartFlowDelegate {

    /**
     * The two suspend hooks can be called only from a coroutine.
     */
    suspend fun tryShowingAuthenticationScreen(): NavigationFragment? = null

    suspend fun tryShowingTrackerAcceptanceScreen(): Fragment? = null

    /**
     * The only member without a default, so each implementer must provide it.
     */
    fun initializeDefaultPreferences()

    fun markStartFlowDone(): Fragment = MarkStartFlowDoneFragment()

    fun isDeviceAllowed(): Boolean = true

    fun tryShowingConfiguration(): Fragment? = null

    fun tryShowingMaasProCode(): NavigationFragment? = null

    fun tryShowingOnBoarding(): NavigationFragment? = null
}
