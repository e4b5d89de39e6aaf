/*
 * Builds the subscription list's RecyclerView adapter from a differ and one view-binding delegate
 * for each SubscriptionItem subtype. The differ compares lists off the main thread. Each delegate
 * inflates its own layout, sets its click listeners once per view holder, and hands per-item
 * binding to a helper object. fromPayloadsOrElse lets those helpers read a typed value from
 * partial-update payload bundles, with a fallback when no bundle carries the key.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.route.databinding.SubscriptionsItemCategoryBinding
import com.calberio.route.databinding.SubscriptionsItemEmptyBinding
import com.calberio.route.databinding.SubscriptionsItemHeaderBinding
import com.calberio.route.databinding.SubscriptionsItemHeaderEnableAllBinding
import com.calberio.route.databinding.SubscriptionsItemValueBinding

/** Manages subscription list. */
fun subscriptionAdapter(
    onCategoryClicked: (item: SubscriptionItem.Category) -> Unit,
    onExplanationClicked: (item: SubscriptionItem.Value) -> Unit,
    onValueClicked: (item: SubscriptionItem.Value) -> Unit,
    onEnableEverythingClicked: (item: SubscriptionItem.EnableAll) -> Unit,
    onCategoryExplanationClicked: (item: SubscriptionItem.Category) -> Unit,
) = AsyncListDifferDelegationAdapter(
    SubscriptionItemDiffer(),
    subscriptionItemHeader(),
    subscriptionItemCategory(onCategoryClicked, onCategoryExplanationClicked),
    subscriptionItemValue(onValueClicked, onExplanationClicked),
    subscriptionItemEnableAll(onEnableEverythingClicked),
    subscriptionItemEmpty(),
)

fun subscriptionItemHeader() =
    adapterDelegateViewBinding<SubscriptionItem.Header, SubscriptionItem, SubscriptionsItemHeaderBinding>(
        { inflater, container -> SubscriptionsItemHeaderBinding.inflate(inflater, container, false) }
    ) {
        // Header rows take no clicks, so all setup beyond inflation is handed to the helper built
        // from this delegate scope.
        SubscriptionAdapterSubscriptionItemHeaderClosure2(this)
    }

fun subscriptionItemCategory(
    onCategoryClicked: (item: SubscriptionItem.Category) -> Unit,
    onCategoryExplanationClicked: (SubscriptionItem.Category) -> Unit,
) =
    adapterDelegateViewBinding<SubscriptionItem.Category, SubscriptionItem, SubscriptionsItemCategoryBinding>(
        { inflater, container -> SubscriptionsItemCategoryBinding.inflate(inflater, container, false) }
    ) {
        // Listeners are attached once, when the holder is created, but `item` is read at click
        // time. A recycled holder therefore reports the item it currently shows, not the one it
        // first bound.
        binding.root.setOnClickListener { onCategoryClicked(item) }
        binding.informationLink.setOnClickListener { onCategoryExplanationClicked(item) }
        // The row and its information link report separately: a tap on the link calls the
        // explanation callback, and a tap elsewhere on the row calls the category callback.
        bind(SubscriptionAdapterSubscriptionItemCategoryClosure2x3(this))
    }

fun subscriptionItemValue(
    onValueClicked: (item: SubscriptionItem.Value) -> Unit,
    onExplanationClicked: (SubscriptionItem.Value) -> Unit,
) =
    adapterDelegateViewBinding<SubscriptionItem.Value, SubscriptionItem, SubscriptionsItemValueBinding>(
        { inflater, container -> SubscriptionsItemValueBinding.inflate(inflater, container, false) }
    ) {
        // The row container and the switch both send the same onValueClicked callback, so a tap on
        // either reaches one handler.
        binding.container.setOnClickListener { onValueClicked(item) }
        binding.valueSwitch.setOnClickListener { onValueClicked(item) }
        binding.explanationLink.setOnClickListener { onExplanationClicked(item) }

        // Rebinding on each update is left to the binder, which may use payloads to refresh only
        // what changed.
        bind(SubscriptionValueBinder(this))
    }

fun subscriptionItemEnableAll(onEnableEverythingClicked: (item: SubscriptionItem.EnableAll) -> Unit) =
    adapterDelegateViewBinding<SubscriptionItem.EnableAll, SubscriptionItem, SubscriptionsItemHeaderEnableAllBinding>(
        { inflater, container -> SubscriptionsItemHeaderEnableAllBinding.inflate(inflater, container, false) }
    ) {
        // As with values, a tap on the whole row or on the enableAll control produces one callback
        // with the current item.
        binding.container.setOnClickListener { onEnableEverythingClicked(item) }
        binding.enableAll.setOnClickListener { onEnableEverythingClicked(item) }
        bind(SubscriptionAdapterSubscriptionItemEnableAllClosure2x3(this))
    }

fun subscriptionItemEmpty() =
    adapterDelegateViewBinding<SubscriptionItem.Empty, SubscriptionItem, SubscriptionsItemEmptyBinding>(
        { inflater, container -> SubscriptionsItemEmptyBinding.inflate(inflater, container, false) }
    ) {
        // Empty rows take no clicks; the helper gets the delegate scope for any setup.
        SubscriptionAdapterSubscriptionItemEmptyClosure2(this)
    }

/**
 * Get the specified [X] data from payloads.
 * Use otherwise if no payload bundle holds a value of that type for [key].
 */
inline fun <T, V : ViewBinding, reified X> AdapterDelegateViewBindingViewHolder<T, V>.fromPayloadsOrElse(
    payloads: List<Any>,
    key: String,
    otherwise: () -> X,
): X {
    // Payloads that are not Bundles are skipped. Only the first bundle containing the key is read,
    // so a later payload with the same key is ignored.
    val obtained = payloads
        .find { payload -> payload is Bundle && payload.containsKey(key) }
        ?.let { it as? Bundle }
        ?.get(key)

    // The reified safe cast sends a wrong-typed value to the fallback. For example, if the key
    // holds a Boolean and X is Int, otherwise() is called. A stored null also falls back.
    return (obtained as? X) ?: otherwise()
}
