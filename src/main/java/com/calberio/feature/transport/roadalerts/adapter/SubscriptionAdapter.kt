package com.calberio.feature.transport.roadalerts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.RoadalertItemLocationBinding
import com.calberio.feature.transport.databinding.RoadalertItemMessageBinding

/**
 * @param onClick callback triggered when user clicks on notification item.
 * @return adapter with location item, Empty state item, not logged item and generic error item.
 */
fun subscriptionAdapter(
    onClick: (SubscriptionItem.Location) -> Unit
): AsyncListDifferDelegationAdapter<SubscriptionItem> {
    // Each delegate claims an item by its SubscriptionItem subtype, so every subtype put in the
    // list needs a delegate here, or the adapter has nothing to render it with. The callback
    // compares old and new lists off the main thread, so submitted lists should not be changed
    // after they are handed over.
    return AsyncListDifferDelegationAdapter(
        SubscriptionItemCallback(),
        // Children delegates
        locationDelegate(onClick),
        emptyDelegate(),
        notLoggedDelegate(),
        genericErrorDelegate()
    )
}

/**
 * @return delegate to inflate, display and bind location in a view holder.
 * @param onClick, callback to trigger when user touch the location item.
 */
fun locationDelegate(
    onClick: (SubscriptionItem.Location) -> Unit
) = adapterDelegateViewBinding<SubscriptionItem.Location, SubscriptionItem, RoadalertItemLocationBinding>(
    SubscriptionAdapterLocationDelegateClosure,
    on = { item, _, _ ->
        item is SubscriptionItem.Location
    },
    block = {
        binding.container.setOnClickListener { onClick(item) }
        binding.value.setOnClickListener { onClick(item) }
        bind(SubscriptionAdapterLocationDelegateClosure2x3(this))
    }
)

/**
 * @return delegate to inflate, display and bind default empty content in a view holder.
 */
fun emptyDelegate() = adapterDelegateViewBinding<SubscriptionItem.Empty, SubscriptionItem, RoadalertItemMessageBinding>(
    { inflater: LayoutInflater, parent: ViewGroup -> RoadalertItemMessageBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is SubscriptionItem.Empty },
    block = {
        bind {
            // The empty state and the generic error inflate the same message layout and differ
            // only in the string resource they set, so the text is set again on every bind of a
            // recycled holder.
            binding.message.setText(R.string.roadalerts_no_data)
        }
    }
)

/**
 * @return delegate to inflate, display and bind default error message in a view holder.
 */
fun genericErrorDelegate() = adapterDelegateViewBinding<SubscriptionItem.Error, SubscriptionItem, RoadalertItemMessageBinding>(
    { inflater: LayoutInflater, parent: ViewGroup -> RoadalertItemMessageBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is SubscriptionItem.Error },
    block = {
        bind {
            // The error text is fixed and carries no detail from the item, so every error variant
            // shows the same generic message.
            binding.message.setText(R.string.roadalerts_error_generic)
        }
    },
)

/**
 * @return delegate to inflate, display and bind not logged content in a view holder.
 */
fun notLoggedDelegate(): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.NotLogged, SubscriptionItem, RoadalertItemMessageBinding>(
    viewBinding = SubscriptionAdapterNotLoggedDelegateClosure,
    on = SubscriptionAdapterNotLoggedDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    block = SubscriptionAdapterNotLoggedDelegateClosure2,
    layoutInflater = SubscriptionAdapterNotLoggedDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)
