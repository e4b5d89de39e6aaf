/*
 * Holds a fixed property map and passes it to a delegate's updateUserProperties when called.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate

class MixpanelUserPropertiesBuilder(private val value: Map<String, Any?>) {
    internal fun updateUserProperties(adapter: SDKTagDelegate) {
        adapter.updateUserProperties(value)
    }
}
