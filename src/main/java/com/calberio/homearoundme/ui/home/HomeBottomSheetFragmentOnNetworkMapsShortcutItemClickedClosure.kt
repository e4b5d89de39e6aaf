/*
 * Tracks the HOME_SHUTTER_PLANS Mixpanel event through the given TrackBuilder, with extras built
 * from the plan source captured when the object is created.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class HomeBottomSheetFragmentOnNetworkMapsShortcutItemClickedClosure(private val type: PlanInfo.Source) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_PLANS.value) {
            // The stored source is passed to
            // HomeBottomSheetFragmentOnNetworkMapsShortcutItemClickedClosure1x1x1 as this event's
            // extras.
            extras(HomeBottomSheetFragmentOnNetworkMapsShortcutItemClickedClosure1x1x1(type))
        }
    }
}
