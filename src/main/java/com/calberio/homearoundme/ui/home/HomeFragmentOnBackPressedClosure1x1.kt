/*
 * Records the AROUND_ME_CROSS event through the TrackBuilder's mixpanel call, passing an empty
 * configuration block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeFragmentOnBackPressedClosure1x1 : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        with(track) { mixpanel(Events.AROUND_ME_CROSS.value) {} }
    }
}
