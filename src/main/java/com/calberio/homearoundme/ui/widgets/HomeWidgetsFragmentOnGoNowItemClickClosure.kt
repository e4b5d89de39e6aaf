/*
 * Records a "Go Now" click on the given TrackBuilder in three steps. It logs Events.TRIP_GO
 * through mixpanel, then a page-type xiti event whose name joins ROUTE_PREFIX and FORM, with
 * chapters ROUTE and FORM, and finally the same TRIP_GO value through batch.
 */
package com.calberio.homearoundme.ui.widgets

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

/**
 * Tracking event for "Go Now" feature.
 */
internal object HomeWidgetsFragmentOnGoNowItemClickClosure : Function1<TrackBuilder, Unit> {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.TRIP_GO.value)

        track.xiti(XitiEvents.ROUTE_PREFIX.value + XitiChapters.FORM.value) {
            type = XitiEvents.TYPE_PAGE.value
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.FORM.value
        }

        track.batch(Events.TRIP_GO.value)
    }
}
