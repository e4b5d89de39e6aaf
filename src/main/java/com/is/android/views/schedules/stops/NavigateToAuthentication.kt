/*
 * Callback that navigates the fragment's nav controller to the authentication feature's main
 * destination, resolved with the given context.
 */
package com.`is`.android.views.schedules.stops

import android.content.Context
import com.calberio.core.util.Feature

class NavigateToAuthentication(
        private val context: Context,
        private val fragment: LineDetailTabFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(Feature.Authentication.getMainClass(context))
    }
}
