/*
 * Binds the enable-all header on each bind call. It chooses a checked state, sets the switch to
 * it, and tints the row background to match.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.route.R
import com.calberio.route.databinding.SubscriptionsItemHeaderEnableAllBinding

internal class SubscriptionAdapterSubscriptionItemEnableAllClosure2x3(private val holder: AdapterDelegateViewBindingViewHolder<SubscriptionItem.EnableAll, SubscriptionsItemHeaderEnableAllBinding>) : (List<Any>) -> Unit {

    /**
     * Only the first Bundle that contains PAYLOAD_CHECKED is read. If its value is not a Boolean,
     * or there is no such Bundle (as on a full bind with an empty payload), holder.item.toggled is
     * used.
     */
    override fun invoke(payload: List<Any>) {
        // A checked state passed as payload wins over the item's own state
        val checked = payload.firstOrNull { it is Bundle && it.containsKey(SubscriptionItem.EnableAll.PAYLOAD_CHECKED) }?.let { (it as? Bundle)?.get(SubscriptionItem.EnableAll.PAYLOAD_CHECKED) as? Boolean } ?: holder.item.toggled
        holder.binding.enableAll.isChecked = checked
        holder.binding.container.setBackgroundColor(
            ContextCompat.getColor(
                holder.context,
                when (checked) {
                    // Checked maps to networkPrimaryColor and unchecked to grey_500, with the
                    // colour id resolved against the holder's context.
                    true -> R.color.networkPrimaryColor
                    false -> R.color.grey_500
                }
            )
        )
    }
}
