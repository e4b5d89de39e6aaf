/*
 * Binds a header item to its row each time the holder's bind callback runs, passing the item to
 * the binding and toggling the icon and its background decoration.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding

internal object HomeAdapterHeaderDelegateClosure2 : (AdapterDelegateViewBindingViewHolder<HomeItem.Header, HomeBottomSheetItemHeaderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeItem.Header, HomeBottomSheetItemHeaderBinding>) {
        holder.bind {
            holder.binding.setData(holder.item)
            // With a null imgRes the image view is hidden and no resource is set, so it stays
            // invisible whatever drawable it held before.
            holder.binding.image.isVisible = holder.item.imgRes != null
            holder.item.imgRes?.let { holder.binding.image.setImageResource(it) }
            holder.binding.imgBackground.isVisible = holder.item.hasImageDecoration
        }
    }
}
