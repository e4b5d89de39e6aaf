/*
 * Stateless singleton callback that, when invoked with a TrackBuilder, fills one Xiti block with a
 * page type and two chapters.
 */
package com.`is`.android.views.disruptions.boards

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

// Tracks the traffic info "now" page view on Xiti
internal object DisruptionsBoardsFragmentOnViewCreatedClosure4 : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.xiti {
            // Marks the hit as a page event.
            type = XitiEvents.TYPE_PAGE.value
            chapter1 = XitiChapters.TRAFIC_INFO.value
            chapter2 = XitiChapters.NOW.value
        }
    }

}
