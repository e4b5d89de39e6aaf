/*
 * Singleton block for the Mixpanel user-properties builder; invoking it leaves the builder
 * unchanged.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.trackbuilder.MixpanelUserPropertiesBuilder

internal object MixpanelSubscriptionTagger : (MixpanelUserPropertiesBuilder) -> Unit {
    override fun invoke(mixpanelBuilder: MixpanelUserPropertiesBuilder) {
        // Sets no Mixpanel user properties
    }
}
