/*
 * Callback that the error delegate invokes when its refresh button is tapped.
 */
package com.`is`.android.views.schedules.base

interface SchedulesErrorClickListener {
    fun onRefreshErrorClicked()
}
