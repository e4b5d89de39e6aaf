/*
 * Records the AROUND_ME_CROSS event through mixpanel on the given TrackBuilder, called here
 * without any configuration block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeFragmentOnBackPressedClosure1x2 : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        with(track) { mixpanel(Events.AROUND_ME_CROSS.value) }
    }
}
