/*
 * Fills a pass row's view holder: title, switch state, icon, and link visibility. The switch takes
 * its checked flag from the first payload Bundle holding PAYLOAD_CHECKED. It falls back to the
 * pass's own enabled state, which also covers a full bind with an empty payload list. The icon
 * loads through Coil from the operator's logo URL when there is one, and otherwise from the mode's
 * circle drawable.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.os.Bundle
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.route.databinding.SubscriptionsItemValueBinding

internal class SubscriptionValueBinder(private val holder: AdapterDelegateViewBindingViewHolder<SubscriptionItem.Value, SubscriptionsItemValueBinding>) : (List<Any>) -> Unit {

    override fun invoke(payload: List<Any>) {
        // Uses the pass name, then the operator name, and shows an empty title when both are null.
        holder.binding.title.text = (holder.item.value.name ?: holder.item.operator?.name).orEmpty()
        // A checked-state payload from the differ takes precedence over the item's own state
        holder.binding.valueSwitch.isChecked = (payload.firstOrNull { it is Bundle && it.containsKey(SubscriptionItem.Value.PAYLOAD_CHECKED) } as? Bundle)
            ?.get(SubscriptionItem.Value.PAYLOAD_CHECKED) as? Boolean ?: holder.item.value.enabled
        val operatorImageUrl = holder.item.operator?.logoUrl
        if (operatorImageUrl != null) {
            // Any exception while building or enqueuing the logo request is caught, and its result
            // is ignored.
            runCatching {
                holder.binding.icon.let {
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context)
                            .data(operatorImageUrl)
                            .target(it)
                            .build()
                    )
                }
            }
        }
        if (operatorImageUrl == null) {
            // Replaces any pending load for this view with the mode drawable, or clears the icon when there is none.
            holder.binding.icon.let {
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context)
                        .data(holder.item.mode.getDrawableCircle(holder.context))
                        .target(it)
                        .build()
                )
            }
        }
        // The icon is hidden only when the row has neither an operator nor a mode.
        holder.binding.icon.isVisible = holder.item.operator != null || holder.item.mode != null
        holder.binding.explanationLink.isVisible = holder.item.value.informationLink != null
    }

}
