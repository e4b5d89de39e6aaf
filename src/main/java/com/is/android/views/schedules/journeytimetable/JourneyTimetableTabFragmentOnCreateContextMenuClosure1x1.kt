/*
 * Fills a Xiti tracking builder with the schedule line's tag data, using the fragment's tag
 * manager to turn the line into its chapter values.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class JourneyTimetableTabFragmentOnCreateContextMenuClosure1x1(private val fragment: JourneyTimetableTabFragment) : (XitiTrackBuilder) -> Unit {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.isTicketing = false
        // The builder is marked as an event, not a page view.
        xiti.type = XitiEvents.TYPE_EVENT.value
        xiti.chapter1 = XitiChapters.SCHEDULES.value
        // fragment.line is read with safe calls, so if it is null, both getMode and getMainLine
        // receive null.
        xiti.chapter2 = fragment.sdkTagManager.getMode(fragment.line?.mode)
        xiti.chapter3 = fragment.sdkTagManager.getMainLine(fragment.line?.id)
    }
}
