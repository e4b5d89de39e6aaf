/*
 * Tracks a banner click on the given TrackBuilder: a mixpanel event for the shutter banners, then
 * a xiti event with page() called and chapter1 set to the INFO chapter.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

internal object HomeFragmentOnBannerClickedClosure : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        with(track) {
            mixpanel(Events.HOME_SHUTTER_BANNERS.value) {}
            xiti(XitiEvents.BANNER_PAGE_INFO.value) {
                page()
                chapter1 = XitiChapters.INFO.value
            }
        }
    }
}
