/*
 * Lets the list differ compare settings rows by handing each DiffUtil question to the old item's
 * own methods. Rows are matched by isTheSameAs, their contents by hasTheSameContentAs, and the
 * payload by getChangePayloadFor.
 */
package com.calberio.core.utilities.uicomponents.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.core.utilities.uicomponents.data.SettingsItem

/**
 * Diffs settings rows through their own identity, content and payload rules.
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {

    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean = oldItem.hasTheSameContentAs(newItem)

    /**
     * DiffUtil asks for a payload only for matched pairs whose contents differ; a null payload
     * rebinds the row in full.
     */
    override fun getChangePayload(oldItem: SettingsItem, newItem: SettingsItem): Any? = oldItem.getChangePayloadFor(newItem)
}
