/*
 * Holds a property map and an optional Mixpanel builder made from it; updateUserProperties
 * forwards to Mixpanel only after mixpanel() was called and a delegate is given.
 */
package com.calberio.sdktagmanager

import com.calberio.sdktagmanager.trackbuilder.MixpanelUserPropertiesBuilder

class UserPropertiesBuilder internal constructor(val properties: Map<String, Any?>) {
    private var _mixpanel: MixpanelUserPropertiesBuilder? = null

    /**
     * Calling again replaces the earlier builder.
     */
    fun mixpanel(block: MixpanelUserPropertiesBuilder.() -> Unit = {}) {
        _mixpanel = MixpanelUserPropertiesBuilder(properties).apply(block)
    }

    fun updateUserProperties(
        mixPanelDelegate: SDKTagDelegate?
    ) {
        mixPanelDelegate?.let {
            _mixpanel?.updateUserProperties(it)
        }
    }
}
