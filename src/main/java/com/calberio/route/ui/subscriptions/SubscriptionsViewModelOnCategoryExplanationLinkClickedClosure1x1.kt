/*
 * A function object that takes a MixpanelTrackBuilder and leaves it unchanged, adding no
 * properties.
 */
package com.calberio.route.ui.subscriptions

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal object SubscriptionsViewModelOnCategoryExplanationLinkClickedClosure1x1 : (MixpanelTrackBuilder) -> Unit {
    override fun invoke(trackBuilder: MixpanelTrackBuilder) {
    }
}
