/*
 * Binds a header row by handing the current SettingsItem.Header to the layout's data variable each
 * time the holder is bound. All display is left to the layout's binding expressions.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBinding

internal object SettingsAdapterHeaderDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<SettingsItem.Header, SettingsItemHeaderBinding>) -> Unit {
    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<SettingsItem.Header, SettingsItemHeaderBinding>
    ) {
        // The block runs on every bind, so a recycled holder shows the newly assigned item rather
        // than the one it was created for.
        viewHolder.bind {
            viewHolder.binding.data = viewHolder.item
        }
    }
}
