/*
 * Sets up section-header holders by registering a bind callback instead of writing the text
 * immediately.
 */
package com.calberio.route.ui.subscriptions.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.route.databinding.SubscriptionsItemHeaderBinding

internal object SubscriptionAdapterSubscriptionItemHeaderClosure2 : (AdapterDelegateViewBindingViewHolder<SubscriptionItem.Header, SubscriptionsItemHeaderBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<SubscriptionItem.Header, SubscriptionsItemHeaderBinding>) {
        adapterDelegateViewBinding.bind {
            // Runs on each bind, so a recycled holder shows the title of the item it currently
            // holds.
            adapterDelegateViewBinding.binding.header.text = adapterDelegateViewBinding.item.title
        }
    }
}
