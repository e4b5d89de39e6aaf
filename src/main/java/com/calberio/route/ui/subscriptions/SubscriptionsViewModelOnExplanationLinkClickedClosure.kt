/*
 * Tags a value item's explanation-link click with its name, then applies the no-op
 * ExplanationLinkMixpanel step.
 */
package com.calberio.route.ui.subscriptions

import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.tags.BaseTag

class SubscriptionsViewModelOnExplanationLinkClickedClosure(
  private val item: SubscriptionItem.Value
) : (TrackBuilder) -> Unit
{
  override fun invoke(track: TrackBuilder)
  {
    // A null name is sent as an empty string rather than skipped.
    track.tags = listOf(BaseTag("type", item.value.name.orEmpty()))
    track.mixpanel(ExplanationLinkMixpanel)
  }
}
