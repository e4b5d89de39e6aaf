/*
 * Mixpanel configuration step that changes nothing on the builder; the value-click closure passes
 * it.
 */
package com.calberio.route.ui.subscriptions

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

object ValueClickedMixpanel : (MixpanelTrackBuilder) -> Unit
{
  override fun invoke(mixpanel: MixpanelTrackBuilder)
  {
    // No Mixpanel-specific configuration.
  }
}
