/*
 * Lets DiffUtil match old and new search rows, so a list update rebinds only the rows whose
 * content changed.
 */
package com.calberio.search.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.calberio.search.data.place.model.SearchItem

/**
 * Compares search rows by the items' own rules: [SearchItem.isTheSameAs] for identity and
 * [SearchItem.hasTheSameContentAs] for content.
 */
internal class SearchItemDiff : DiffUtil.ItemCallback<SearchItem>() {
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = oldItem.isTheSameAs(newItem)

    /**
     * Content equality comes from hasTheSameContentAs rather than equals, which is why the lint
     * check is silenced.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = oldItem.hasTheSameContentAs(newItem)
}
