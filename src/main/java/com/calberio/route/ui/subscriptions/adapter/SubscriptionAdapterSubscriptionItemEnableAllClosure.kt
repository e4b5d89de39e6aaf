/*
 * Inflates the enable-all header binding without attaching it to the container, because the list
 * attaches it later. The container still provides layout parameters.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.route.databinding.SubscriptionsItemHeaderEnableAllBinding

internal object SubscriptionAdapterSubscriptionItemEnableAllClosure : (LayoutInflater, ViewGroup) -> SubscriptionsItemHeaderEnableAllBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): SubscriptionsItemHeaderEnableAllBinding = SubscriptionsItemHeaderEnableAllBinding.inflate(inflater, container, false)
}
