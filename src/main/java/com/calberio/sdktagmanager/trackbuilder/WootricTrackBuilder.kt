package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.events.WootricEvents

/**
 * Track builder for wootric events.
 */
class WootricTrackBuilder(
    var event: WootricEvents,
) {
    /**
     * Execute tracking for provided delegate
     */
    internal fun executeTracking(delegate: SDKTagDelegate) {
        // Sends the enum constant name with no tags, so renaming a constant changes the tracked
        // event.
        delegate.track(event.name, null, listOf())
    }
}
