/*
 * Holds one ridesharing entry: title and image resource IDs, an optional fragment or activity
 * class, an action, an optional intent and a mutable notification count.
 */
package com.`is`.android.data.ridesharing

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

data class RidesharingItem(
    val titleRes: Int,
    val imgRes: Int,
    val fragmentClass: KClass<out Fragment>? = null,
    var activityClass: KClass<out Activity>? = null,
    val action: Action? = null,
    var intent: Intent? = null,
    var notificationCount: Int = 0
) {
    enum class Action {
        SWITCH_FRAGMENT,
        ACTIVITY,
        LAUNCH_SEARCH
    }
}
