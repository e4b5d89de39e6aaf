/*
 * Wires a settings row that has two tap targets. Tapping actionClick calls the item's click
 * action. Tapping switchClick calls its switch action with the switch view. On bind, the whole row
 * is redrawn when there is no payload; otherwise only the switch state found in the first Bundle
 * payload is applied.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBinding

internal object SettingsAdapterSwitchValueDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.SwitchValue, SettingsItemSwitchValueBinding>) -> Unit {
    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<SettingsItem.SwitchValue, SettingsItemSwitchValueBinding>
    ) {
        // Both listeners are set once per holder and read viewHolder.item when tapped, so they
        // follow the item after each rebind.
        viewHolder.binding.actionClick.setOnClickListener {
            viewHolder.item.clickAction(viewHolder.item)
        }

        viewHolder.binding.switchClick.setOnClickListener {
            viewHolder.item.switchAction(viewHolder.item, viewHolder.binding.switchValue)
        }

        viewHolder.bind { payloads ->
            if (payloads.isEmpty()) {
                viewHolder.binding.setData(viewHolder.item)
                // Unlike the plain switch row, no icon URL is passed here, only the icon and mode
                // icon.
                viewHolder.binding.icon.setSwitchIcon(
                    viewHolder.item.icon,
                    viewHolder.item.modeIcon,
                    null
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
                        // Only the switch is enabled or disabled here, and both tap targets keep
                        // their clickable state.
                        viewHolder.binding.switchValue.isEnabled =
                            getBoolean("SWITCH_ENABLED")
                    }
                }
            }
        }
    }
}
