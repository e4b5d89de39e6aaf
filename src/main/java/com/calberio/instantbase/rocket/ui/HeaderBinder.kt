/*
 * Binds a header item's title and description text and hides the description when it is null; the
 * payload list is ignored.
 */
package com.calberio.instantbase.rocket.ui

import android.view.View

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.instantbase.rocket.databinding.RocketHeaderItemBinding

class HeaderBinder(private val holder: AdapterDelegateViewBindingViewHolder<HeaderItem, RocketHeaderItemBinding>) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        with(holder.binding) {
            title.text = holder.item.title
            description.text = holder.item.description
            // GONE rather than INVISIBLE, so a missing description takes no space in the layout.
            description.visibility = if (holder.item.description != null) View.VISIBLE else View.GONE
        }
    }
}
