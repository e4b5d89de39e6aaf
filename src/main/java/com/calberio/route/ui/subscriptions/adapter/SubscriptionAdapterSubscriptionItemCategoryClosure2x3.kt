/*
 * Binds a category row from its holder's item. It sets the title from the value's name, builds a
 * description from the enabled entries, and shows the information link only when one exists.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.route.databinding.SubscriptionsItemCategoryBinding

internal class SubscriptionAdapterSubscriptionItemCategoryClosure2x3(private val holder: AdapterDelegateViewBindingViewHolder<SubscriptionItem.Category, SubscriptionsItemCategoryBinding>) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {

        holder.binding.title.text = holder.item.value.name

        // Only enabled entries with a non-null name count, so enabled A, disabled B and an enabled
        // unnamed entry give the description "A".
        val subscriptions = holder.item.value.items.filter { it.enabled }.mapNotNull { it.name }

        holder.binding.description.text = subscriptions.ifEmpty { emptyList() }.joinToString()
        // An empty list hides the description rather than leaving a blank line.
        holder.binding.description.visibility = if (subscriptions.isNotEmpty()) View.VISIBLE else View.GONE

        holder.binding.informationLink.visibility = if (holder.item.value.informationLink != null) View.VISIBLE else View.GONE
        holder.binding.informationLinkSeparator.visibility = if (holder.item.value.informationLink != null) View.VISIBLE else View.GONE
    }
}
