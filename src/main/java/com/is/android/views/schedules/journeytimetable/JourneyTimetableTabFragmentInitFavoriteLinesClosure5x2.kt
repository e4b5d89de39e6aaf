/*
 * A single stateless no-argument callback that does nothing and returns Unit.
 */
package com.`is`.android.views.schedules.journeytimetable

internal object JourneyTimetableTabFragmentInitFavoriteLinesClosure5x2 : () -> Unit {
    override fun invoke() = Unit
}
