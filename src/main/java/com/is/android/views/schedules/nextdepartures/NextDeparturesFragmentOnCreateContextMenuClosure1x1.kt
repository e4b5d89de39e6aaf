/*
 * Tracking configurer that fills a Xiti track builder for an event hit in the schedules chapter,
 * deriving the mode and main-line chapters from the fragment's current line through its tag
 * manager.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class NextDeparturesFragmentOnCreateContextMenuClosure1x1(private val fragment: NextDeparturesFragment) : (XitiTrackBuilder) -> Unit {

    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.apply {
            type = XitiEvents.TYPE_EVENT.value
            chapter1 = XitiChapters.SCHEDULES.value
            // When the fragment has no line, null is handed to both getMode and getMainLine.
            chapter2 = fragment.sdkTagManager.getMode(fragment.line?.mode)
            chapter3 = fragment.sdkTagManager.getMainLine(fragment.line?.id)
        }
    }
}
