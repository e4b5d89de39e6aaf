/*
 * Tags a value item's click with its name, then applies ValueClickedMixpanel, which configures
 * nothing.
 */
package com.calberio.route.ui.subscriptions

import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.tags.BaseTag

class SubscriptionsViewModelOnValueClickedClosure(
  private val item: SubscriptionItem.Value
) : (TrackBuilder) -> Unit
{
  override fun invoke(track: TrackBuilder)
  {
    // orEmpty turns a null name into an empty tag value.
    track.tags = listOf(BaseTag("type", item.value.name.orEmpty()))
    track.mixpanel(ValueClickedMixpanel)
  }
}
