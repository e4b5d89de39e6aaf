package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

/**
 * Passed where a Mixpanel builder block is expected and leaves the event unchanged.
 */
internal object HomeBottomSheetFragmentOnInfoItemClickClosure1x1 : (MixpanelTrackBuilder) -> Unit {
    // The event is sent without extra properties.
    override fun invoke(mixpanel: MixpanelTrackBuilder) = Unit
}
