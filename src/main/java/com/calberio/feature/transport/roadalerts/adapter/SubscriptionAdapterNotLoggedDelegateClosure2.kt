/*
 * Binds the not-logged row by registering a block that hides the icon and shows the logged-out
 * message.
 */
package com.calberio.feature.transport.roadalerts.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.RoadalertItemMessageBinding

/**
 * Attach data to view holder.
 */
internal object SubscriptionAdapterNotLoggedDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<SubscriptionItem.NotLogged, RoadalertItemMessageBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SubscriptionItem.NotLogged, RoadalertItemMessageBinding>) {
        // The block runs on each bind of the holder rather than now; the item carries no data, so
        // the row is fixed text.
        holder.bind {
            holder.binding.icon.isVisible = false
            holder.binding.message.setText(R.string.roadalerts_error_loggedout)
        }
    }
}
