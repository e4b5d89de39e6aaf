/*
 * Fills a tracking builder for a category item's explanation-link click: one tag keyed "type"
 * holding the category value's name, then a Mixpanel step.
 */
package com.calberio.route.ui.subscriptions

import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.tags.BaseTag

class SubscriptionsViewModelOnCategoryExplanationLinkClickedClosure(
  private val item: SubscriptionItem.Category
) : (TrackBuilder) -> Unit
{
  override fun invoke(track: TrackBuilder)
  {
    // Unlike the value closures, the name is used without orEmpty.
    track.tags = listOf(BaseTag("type", item.value.name))
    track.mixpanel(SubscriptionsViewModelOnCategoryExplanationLinkClickedClosure1x1)
  }
}
