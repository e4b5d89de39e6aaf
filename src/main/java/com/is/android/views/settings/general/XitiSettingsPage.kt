/*
 * Configures a Xiti page hit for settings: it marks the hit as not ticketing, calls page(), and
 * sets the first chapter to the settings value.
 */
package com.`is`.android.views.settings.general

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal object XitiSettingsPage : (XitiTrackBuilder) -> Unit {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.apply {
            isTicketing = false
            page()
            chapter1 = XitiChapters.SETTINGS.value
        }
    }
}
