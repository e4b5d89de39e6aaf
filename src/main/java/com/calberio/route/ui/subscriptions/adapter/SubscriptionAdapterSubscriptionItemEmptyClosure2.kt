/*
 * Bind step for the empty-state row that does nothing. The row shows only its inflated layout, so
 * it registers no bind callback and no item data reaches the view.
 */
package com.calberio.route.ui.subscriptions.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.route.databinding.SubscriptionsItemEmptyBinding

internal object SubscriptionAdapterSubscriptionItemEmptyClosure2 : (AdapterDelegateViewBindingViewHolder<SubscriptionItem.Empty, SubscriptionsItemEmptyBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<SubscriptionItem.Empty, SubscriptionsItemEmptyBinding>) = Unit
}
