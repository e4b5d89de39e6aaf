/*
 * Tracking configurer that fills a Xiti track builder for a page hit in the schedules chapter,
 * with mode and main-line chapters taken from the fragment's current line.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class NextDeparturesFragmentOnResumeClosure2x1(private val fragment: NextDeparturesFragment) : (XitiTrackBuilder) -> Unit {

    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.apply {
            // TYPE_PAGE marks a page view, whereas the context-menu closure sends TYPE_EVENT with
            // otherwise identical chapters.
            type = XitiEvents.TYPE_PAGE.value
            chapter1 = XitiChapters.SCHEDULES.value
            chapter2 = fragment.sdkTagManager.getMode(fragment.line?.mode)
            chapter3 = fragment.sdkTagManager.getMainLine(fragment.line?.id)
        }
    }
}
