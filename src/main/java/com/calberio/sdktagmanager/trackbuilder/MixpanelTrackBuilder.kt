/*
 * Holds an event and its extra tags and hands tracking, plus reading and updating user properties,
 * to whichever delegate is passed in; the builder stores no properties itself.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag

class MixpanelTrackBuilder(var event: String, var extras: List<ISTag<*>>) {

    internal fun updateUserProperties(adapter: SDKTagDelegate, value: Map<String, Any?>) {
        adapter.updateUserProperties(value)
    }

    internal fun getUserProperties(adapter: SDKTagDelegate): Map<String, Any?>? {
        return adapter.getUserProperties()
    }

    internal fun executeTracking(adapter: SDKTagDelegate) {
        adapter.track(event, null, extras)
    }
}
