/*
 * Data-binding adapter that hands a bound useful-link list to a RecyclerView's adapter.
 */
package com.`is`.android.views.usefullinks

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.data.usefullinks.model.UsefulLink

object UsefullLinkBindingAdapters {
    @BindingAdapter("usefullinksitems")
    @JvmStatic
    fun RecyclerView.bindUsefullinksItems(items: List<UsefulLink>?) {
        // A null list is skipped. The cast requires a UsefulLinkAdapter to be set already.
        items?.let {
            (adapter as UsefulLinkAdapter).update(it)
        }
    }
}
