/*
 * Wires a switch settings row. A tap anywhere on the row passes the item and its switch view to
 * the item's action. On bind, the whole row is redrawn when there is no payload. When a Bundle
 * payload is present, only the switch state it carries is applied from the first payload.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding

internal object SettingsAdapterSwitchDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.Switch, SettingsItemSwitchBinding>) -> Unit {
    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<SettingsItem.Switch, SettingsItemSwitchBinding>
    ) {
        // The listener is set once per holder and reads viewHolder.item when tapped, so it follows
        // the item after each rebind.
        viewHolder.binding.root.setOnClickListener {
            viewHolder.item.action.invoke(viewHolder.item, viewHolder.binding.switchValue)
        }
        viewHolder.bind { payloads ->
            if (payloads.isEmpty()) {
                viewHolder.binding.setData(viewHolder.item)
                // Because clickable is turned off, a disabled item still shows but ignores row
                // taps.
                viewHolder.binding.root.isClickable = viewHolder.item.enabled
                viewHolder.binding.icon.setSwitchIcon(
                    viewHolder.item.icon,
                    viewHolder.item.modeIcon,
                    viewHolder.item.iconUrl
                )
            } else {
                // Partial update: the payload bundle carries only the changed switch state
                payloads.first().let { it as Bundle }.apply {
                    // A bundle may hold both keys; each one is applied.
                    if (containsKey("SWITCH_VALUE_CHANGED")) {
                        viewHolder.binding.switchValue.isChecked =
                            getBoolean("SWITCH_VALUE_CHANGED")
                    }
                    if (containsKey("SWITCH_ENABLED")) {
                        val enabled = getBoolean("SWITCH_ENABLED")
                        viewHolder.binding.switchValue.isEnabled = enabled
                        // Row clickability is kept in step with the switch, so a disabled row
                        // ignores taps, as it does after a full bind.
                        viewHolder.binding.root.isClickable = enabled
                    }
                }
            }
        }
    }
}
