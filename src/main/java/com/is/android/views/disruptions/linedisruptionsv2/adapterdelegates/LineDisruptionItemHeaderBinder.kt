/*
 * Binds a header row by writing its title into the binding's root view, which must have a text
 * property; it is a function object shaped like the adapter delegate DSL's holder setup block.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.LineDisruptionsHeaderItemBinding

internal object LineDisruptionItemHeaderBinder :
    (AdapterDelegateViewBindingViewHolder<LineDisruptionItem.Header, LineDisruptionsHeaderItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LineDisruptionItem.Header, LineDisruptionsHeaderItemBinding>) =
        holder.bind { holder.binding.root.text = holder.item.title }
}
