/*
 * Tells RecyclerView's DiffUtil how to compare licence rows when the list changes.
 */
package com.calberio.menu.menu.licences

import androidx.recyclerview.widget.DiffUtil

/**
 * Licences are the same item when they name the same library, and the same content when every
 * field is equal.
 */
internal object LicenseDiff : DiffUtil.ItemCallback<LicenseModel>() {
    /**
     * A row with the same title but changed text counts as one row updated in place, not as a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: LicenseModel, newItem: LicenseModel): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: LicenseModel, newItem: LicenseModel): Boolean = oldItem == newItem
}
