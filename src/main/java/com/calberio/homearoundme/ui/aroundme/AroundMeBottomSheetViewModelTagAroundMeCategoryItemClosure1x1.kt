/*
 * Records a Mixpanel event on the supplied TrackBuilder, named by the captured Events entry's
 * value, with no extras added.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(private val tag: Events) : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(tag.value)
    }
}
