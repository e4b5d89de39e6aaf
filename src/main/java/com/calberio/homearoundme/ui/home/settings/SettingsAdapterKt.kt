/*
 * Builds the settings list adapter, which shows enabled rows, divider rows and disabled rows from
 * one list of SettingsHomeItem. AsyncListDifferDelegationAdapter diffs each new list with
 * DiffCallback and routes every position to the delegate whose subtype matches. Click listeners
 * are set once per view holder, and bind blocks refresh the row each time it is reused.
 */
package com.calberio.homearoundme.ui.home.settings

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.adapters.DiffCallback
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemDisabledBinding
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemDividerBinding
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemEnabledBinding

/**
 * Each subtype has exactly one delegate. The same onRemoveClicked drives both the delete button on
 * enabled rows and the add button on disabled rows.
 */
fun enabledSettingsAdapter(
    dragListener: OnStartDragListener,
    onRemoveClicked: (SettingsHomeItem) -> Unit
): AsyncListDifferDelegationAdapter<SettingsHomeItem> = AsyncListDifferDelegationAdapter(
    DiffCallback<SettingsHomeItem>(),
    enabledAdapterDelegate(dragListener, onRemoveClicked),
    dividerAdapterDelegate(),
    disabledAdapterDelegate(onRemoveClicked)
)

// region ENABLED
fun enabledAdapterDelegate(
    dragListener: OnStartDragListener,
    onRemoveClicked: (SettingsHomeItem) -> Unit
): AdapterDelegate<List<SettingsHomeItem>> =
    adapterDelegateViewBinding<SettingsHomeItem.Enabled, SettingsHomeItem, BottomSheetSettingsItemEnabledBinding>(
        SettingsAdapterEnabledAdapterDelegateClosure
    ) {
        // Set once at holder creation. Passing this lets the handler act on whatever item is bound
        // when the tap lands, and the debounce drops rapid repeat taps.
        binding.delete.setOnClickListenerDebounced {
            SettingsAdapterEnabledAdapterDelegateClosure2x1(onRemoveClicked, this).invoke(it)
        }
        // Runs on every bind, so work tied to the current item and dragListener belongs here
        // rather than in the creation block.
        bind(SettingsAdapterEnabledAdapterDelegateClosure2x2(this, dragListener))
    }

/**
 * Divider rows only inflate their layout and bind no data.
 */
fun dividerAdapterDelegate(): AdapterDelegate<List<SettingsHomeItem>> =
    adapterDelegateViewBinding<SettingsHomeItem.Divider, SettingsHomeItem, BottomSheetSettingsItemDividerBinding>(
        { inflater, root -> BottomSheetSettingsItemDividerBinding.inflate(inflater, root, false) }
    ) {
        // nothing
    }
// endregion

// region DISABLED
fun disabledAdapterDelegate(onAddClicked: (SettingsHomeItem.Disabled) -> Unit): AdapterDelegate<List<SettingsHomeItem>> =
    adapterDelegateViewBinding<SettingsHomeItem.Disabled, SettingsHomeItem, BottomSheetSettingsItemDisabledBinding>(
        { inflater, root -> BottomSheetSettingsItemDisabledBinding.inflate(inflater, root, false) }
    ) {
        binding.add.setOnClickListenerDebounced {
            onAddClicked(item)
        }
        bind {
            // The title is re-resolved on each bind because recycled holders show different items.
            binding.header.setText(item.title.getString(context))
        }
    }
// endregion
