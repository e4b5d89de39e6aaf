/*
 * Fills the schedules page's Xiti chapters: a fixed schedules chapter, then the page mode.
 */
package com.`is`.android.views.schedules

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

import java.util.Locale

internal class SchedulesPageXiti(
    private val fragment: SchedulesTabFragment,
    private val pageMode: String?
) : (XitiTrackBuilder) -> Unit {
    override fun invoke(xitiBuilder: XitiTrackBuilder) {
        xitiBuilder.chapter1 = XitiChapters.SCHEDULES.value
        // Lowercased with the device's default locale, and left null whenever getMode returns
        // null.
        xitiBuilder.chapter2 = fragment.sdkTagManager.getMode(pageMode)?.lowercase(Locale.getDefault())
    }
}
