/*
 * Fills a Xiti tracking builder for a schedules page view, taking the line's mode and id from the
 * timesheet fragment.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class JourneyTimetableTimesheetFragmentOnCreateViewClosure2x1(private val fragment: JourneyTimetableTimesheetFragment) : (XitiTrackBuilder) -> Unit {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.isTicketing = false
        // The builder is marked as a page view, not an event.
        xiti.type = XitiEvents.TYPE_PAGE.value
        xiti.chapter1 = XitiChapters.SCHEDULES.value
        // The tag manager is reached through the fragment's sharedScheduleViewModel, so that view
        // model must be set up before this runs.
        xiti.chapter2 = fragment.sharedScheduleViewModel.sdkTagManager.getMode(fragment.lineMode)
        xiti.chapter3 = fragment.sharedScheduleViewModel.sdkTagManager.getMainLine(fragment.lineId)
    }
}
