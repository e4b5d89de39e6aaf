/*
 * Builds a RecyclerView adapter for line-disruption rows by pairing a diff callback with three
 * view-binding delegates, one for each item subtype. The adapter compares each submitted list, and
 * each delegate's on predicate picks the rows it inflates and binds.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.`is`.android.databinding.LineDisruptionsDisruptionItemBinding
import com.`is`.android.databinding.LineDisruptionsHeaderItemBinding
import com.`is`.android.databinding.LineDisruptionsNothingItemBinding

fun lineDisruptionAdapter() = AsyncListDifferDelegationAdapter(
    LineDisruptionItemDiffer(),
    lineDisruptionItemDisruptionAdapterDelegate(),
    lineDisruptionItemHeaderAdapterDelegate(),
    lineDisruptionItemEmptyAdapterDelegate()
)

/**
 * Inflating with attachToRoot false lets the RecyclerView attach the row itself. The empty block
 * binds nothing per item, so this row shows only its layout.
 */
fun lineDisruptionItemEmptyAdapterDelegate() = adapterDelegateViewBinding<
        LineDisruptionItem.Empty,
        LineDisruptionItem,
        LineDisruptionsNothingItemBinding>(
    { layoutInflater, root ->
        LineDisruptionsNothingItemBinding.inflate(
            layoutInflater,
            root,
            false
        )
    },
    on = { item, _, _ ->
        item is LineDisruptionItem.Empty
    }) {
}

fun lineDisruptionItemHeaderAdapterDelegate() = adapterDelegateViewBinding<
        LineDisruptionItem.Header,
        LineDisruptionItem,
        LineDisruptionsHeaderItemBinding>(
    { layoutInflater, root ->
        LineDisruptionsHeaderItemBinding.inflate(
            layoutInflater,
            root,
            false
        )
    },
    on = { item, _, _ ->
        item is LineDisruptionItem.Header
    }) {
    // This block runs once per created view holder, so the binder gets the delegate scope a single
    // time.
    LineDisruptionItemHeaderBinder(this)
}

fun lineDisruptionItemDisruptionAdapterDelegate() = adapterDelegateViewBinding<
        LineDisruptionItem.Disruption,
        LineDisruptionItem,
        LineDisruptionsDisruptionItemBinding>(
    { layoutInflater, root ->
        LineDisruptionsDisruptionItemBinding.inflate(
            layoutInflater,
            root,
            false
        )
    },
    on = { item, _, _ ->
        item is LineDisruptionItem.Disruption
    }) {
    // bind runs whenever a holder is given an item, refreshing the root view from that item's
    // inner value.
    bind {
        binding.root.bindView(
            item.inner,
            false
        )
    }
}
