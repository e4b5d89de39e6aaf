package com.calberio.maps

import android.app.Activity
import org.koin.android.ext.android.getDefaultScope

/**
 * Entry point to initialize the map implementation resolved through koin.
 */
object MapsInitializer {

    /**
     * Initializes the map implementation provided by [DefaultMapsInitializer].
     *
     * @param activity the calling activity.
     */
    fun initialize(activity: Activity) {
        // Resolved from the activity's default koin scope, so a DefaultMapsInitializer has to be
        // declared there before this is called.
        activity.getDefaultScope().get<DefaultMapsInitializer>().initialize(activity)
    }
}
