/*
 * Answers build and device configuration questions through the given Context and keeps no state.
 * Only networkId reads preferences: a saved id other than -1 wins, so a stored 12 is returned as
 * is, while -1 falls back to R.integer.KEY_NETWORK. The other three read boolean resources.
 */
package com.calberio.core.domain

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.core.R
import com.calberio.core.util.retrieveNetworkId

/**
 * Reads the parameters this build of the app was configured with.
 */
object BuildParameterResolver {

    /**
     * The network chosen on this device, or the build's default network when none is saved yet.
     */
    fun networkId(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).retrieveNetworkId().takeIf { it != -1 }
            ?: context.resources.getInteger(R.integer.KEY_NETWORK)

    fun hasRidesharing(context: Context): Boolean = context.resources.getBoolean(R.bool.has_ridesharing_features)

    fun hasNetworkPlan(context: Context): Boolean = context.resources.getBoolean(R.bool.has_network_plan)

    fun displayDetailedNotificationCount(context: Context): Boolean =
        context.resources.getBoolean(R.bool.display_detailed_notification_count)
}
