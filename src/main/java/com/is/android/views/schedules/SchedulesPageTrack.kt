/*
 * Builds the tracking step for the schedules page, adding Xiti data built from the fragment and
 * page mode.
 */
package com.`is`.android.views.schedules

import com.calberio.sdktagmanager.TrackBuilder

internal class SchedulesPageTrack(
    private val fragment: SchedulesTabFragment,
    private val pageMode: String?
) : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.xiti(SchedulesPageXiti(fragment, pageMode))
    }
}
