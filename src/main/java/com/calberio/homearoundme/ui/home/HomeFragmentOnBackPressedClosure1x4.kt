/*
 * Records the AROUND_ME_BACK event through mixpanel on the given TrackBuilder, passing an empty
 * configuration block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeFragmentOnBackPressedClosure1x4 : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        with(track) { mixpanel(Events.AROUND_ME_BACK.value) { } }
    }
}
