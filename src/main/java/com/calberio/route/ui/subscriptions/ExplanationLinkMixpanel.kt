/*
 * Mixpanel configuration step that changes nothing on the builder; the explanation-link closure
 * passes it.
 */
package com.calberio.route.ui.subscriptions

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

object ExplanationLinkMixpanel : (MixpanelTrackBuilder) -> Unit
{
  override fun invoke(mixpanel: MixpanelTrackBuilder)
  {
    // No Mixpanel-specific configuration.
  }
}
