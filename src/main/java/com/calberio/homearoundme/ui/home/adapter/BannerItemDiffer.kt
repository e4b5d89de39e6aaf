/*
 * Lets DiffUtil tell a banner list's moved or changed items from new ones.
 */
package com.calberio.homearoundme.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.transport.Banner

/**
 * Banners are the same item when their ids match, and unchanged when all their fields are equal.
 */
class BannerItemDiffer : DiffUtil.ItemCallback<Banner>() {
    override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem.id == newItem.id

    /**
     * Relies on Banner's equals, so any field change rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem == newItem
}
