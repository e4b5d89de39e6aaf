/*
 * Inflates the empty-state row binding with attach set to false, so the list adds the view itself
 * while the container still supplies its layout parameters.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.route.databinding.SubscriptionsItemEmptyBinding

internal object SubscriptionAdapterSubscriptionItemEmptyClosure : (LayoutInflater, ViewGroup) -> SubscriptionsItemEmptyBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): SubscriptionsItemEmptyBinding = SubscriptionsItemEmptyBinding.inflate(inflater, container, false)
}
