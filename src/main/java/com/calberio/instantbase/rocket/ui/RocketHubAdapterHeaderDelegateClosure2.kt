/*
 * Setup step for the header row's adapter delegate: it takes the view-binding holder for a
 * HeaderItem and registers a HeaderBinder, built from that same holder, as the holder's bind
 * callback.
 */
package com.calberio.instantbase.rocket.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.instantbase.rocket.databinding.RocketHeaderItemBinding

internal object RocketHubAdapterHeaderDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<HeaderItem, RocketHeaderItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HeaderItem, RocketHeaderItemBinding>) =
        holder.bind(HeaderBinder(holder))
}
