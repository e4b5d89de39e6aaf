/*
 * Compares whole items with equals, both for identity and for contents. Any changed field
 * therefore makes DiffUtil see a removal and an insertion rather than an update.
 */
package com.calberio.core.util.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs list items by equality, for items that are data classes.
 */
class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
