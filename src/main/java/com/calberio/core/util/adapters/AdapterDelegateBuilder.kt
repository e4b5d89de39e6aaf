/*
 * Holds the lambdas for one view type and turns them into an AbsListItemAdapterDelegate: binding
 * inflation, a type matcher, a layout binder and an event binder. bindBinding must be set before
 * any holder is created. The event binder runs once per holder, at creation. The layout binder
 * runs on every bind with the item and payloads. Exceptions from either binder are caught and
 * logged as warnings, not rethrown.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.log.Timber

@AdapterBuilderMarker
@Deprecated(
    replaceWith = ReplaceWith("adapterDelegateViewBinding<I, T, B>(\n                { inflater, root -> B.inflate(inflater, root, false) }\n            ) {\n                binding.root.setOnClickListener {  }\n                bind {\n                    with(binding) {\n                    \n                    }\n                }\n            }", "com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding"),
    message = "Use the new adapter view builder",
)
class AdapterDelegateBuilder<I : T, T, B : ViewBinding> : BaseAdapterBuilder<I, T, B> {

    private lateinit var dataBinding: (LayoutInflater, ViewGroup) -> B
    /**
     * Matches every item by default, so a builder without whenViewMatches claims any item it is
     * asked about.
     */
    private var viewTypeMatcher: (T) -> Boolean = { true }
    private var binder: (I, B, payloads: MutableList<Any>) -> Unit = { _, _, _ -> }
    private var eventBinder: (() -> I, B) -> Unit = { _, _ -> }

    override fun whenViewMatches(matcher: (T) -> Boolean) {
        viewTypeMatcher = matcher
    }

    override fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B) {
        dataBinding = bind
    }

    override fun bindLayout(item: (I, B, List<Any>) -> Unit) {
        binder = item
    }

    override fun bindEvents(bind: (() -> I, B) -> Unit) {
        eventBinder = bind
    }

    internal fun build(
        inflater: LayoutInflater,
        adapterItems: () -> List<T>
    ) = object : AbsListItemAdapterDelegate<I, T, ViewHolder<I, T, B>>() {

        // Each holder inflates a new binding against the parent. This throws if bindBinding was
        // never called.
        override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(
                dataBinding(inflater, parent),
                adapterItems,
                eventBinder
            )

        // The match depends only on the item; the list and position are ignored.
        override fun isForViewType(
            item: T & Any,
            items: MutableList<T>,
            position: Int
        ) = viewTypeMatcher(item)

        override fun onBindViewHolder(
            item: I & Any,
            holder: ViewHolder<I, T, B>,
            payloads: MutableList<Any>
        ) {
            // If binding fails, the view keeps whatever state it already had.
            try {
                binder(item, holder.binding, payloads)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    companion object {

        internal class ViewHolder<I : T, T, B: ViewBinding>(
            val binding: B,
            adapterItems: () -> List<T>,
            eventBinder: (() -> I, B) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                try {
                    eventBinder({ adapterItems()[adapterPosition] as I }, binding)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
