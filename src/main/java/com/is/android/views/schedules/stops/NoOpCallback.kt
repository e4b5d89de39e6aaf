/*
 * Shared callback that does nothing, for places that require an action.
 */
package com.`is`.android.views.schedules.stops

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
