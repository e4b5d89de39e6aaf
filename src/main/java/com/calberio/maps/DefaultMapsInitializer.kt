/*
 * Single-method contract for setting up map support with an Activity.
 */
package com.calberio.maps

import android.app.Activity

interface DefaultMapsInitializer {
    fun initialize(activity: Activity)
}
