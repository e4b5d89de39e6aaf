/*
 * Fills the xiti block of a TrackBuilder with a page-type event filed under the consult-map and
 * map chapters; being a stateless object, one shared instance serves every call.
 */
package com.calberio.feature.transport.networkplans.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

internal object NetworkPlansFragmentOnResumeClosure : Function1<TrackBuilder, Unit> {

    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.xiti {
            type = XitiEvents.TYPE_PAGE.value
            chapter1 = XitiChapters.CONSULT_MAP.value
            chapter2 = XitiChapters.MAP.value
        }
    }
}
