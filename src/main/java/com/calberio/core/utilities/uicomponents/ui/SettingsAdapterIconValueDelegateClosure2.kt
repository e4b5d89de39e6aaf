/*
 * Sets up an icon-value row: two click listeners forward the bound item to its callbacks, and each
 * bind pushes the item into the layout and loads its icon drawable. The listeners are set here and
 * read viewHolder.item only when a click happens, so they always act on whichever item is bound at
 * that moment.
 */
package com.calberio.core.utilities.uicomponents.ui

import androidx.core.content.ContextCompat

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBinding

internal object SettingsAdapterIconValueDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<SettingsItem.IconValue, SettingsItemIconValueBinding>) -> Unit {
    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<SettingsItem.IconValue, SettingsItemIconValueBinding>
    ) {
        // The whole action area and the image are handled separately, so one row can trigger
        // clickAction or iconAction.
        viewHolder.binding.actionClick.setOnClickListener {
            viewHolder.item.clickAction.invoke(viewHolder.item)
        }
        viewHolder.binding.imageClick.setOnClickListener {
            viewHolder.item.iconAction.invoke(viewHolder.item)
        }
        viewHolder.bind {
            viewHolder.binding.data = viewHolder.item
            // getResourceName yields "package:type/entry" for the icon id and throws if the id is
            // not a valid resource.
            viewHolder.binding.imageDescription.tag =
                viewHolder.context.resources.getResourceName(viewHolder.item.icon)
            // The drawable is set here in code, not through the layout's data binding.
            viewHolder.binding.imageDescription.setImageDrawable(
                ContextCompat.getDrawable(
                    viewHolder.binding.root.context,
                    viewHolder.item.icon
                )
            )
        }
    }
}
