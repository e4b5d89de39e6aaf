/*
 * Inflates the section-header binding with attach set to false, so the list attaches the view
 * while the container still supplies its layout parameters.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.route.databinding.SubscriptionsItemHeaderBinding

internal object SubscriptionAdapterSubscriptionItemHeaderClosure : (LayoutInflater, ViewGroup) -> SubscriptionsItemHeaderBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): SubscriptionsItemHeaderBinding = SubscriptionsItemHeaderBinding.inflate(inflater, container, false)
}
