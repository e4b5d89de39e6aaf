/*
 * Collects four lambdas through the BaseAdapterBuilder setters, and build turns them into an
 * AdapterDelegates list delegate. The matcher picks the items this delegate handles. The binding
 * factory inflates each holder. The event binder runs once when a holder is created, and the
 * layout binder runs on every bind. bindBinding must be called before the delegate creates its
 * first holder.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.log.Timber

@AdapterBuilderMarker
class AdapterDelegateDataBuilder<I : T, T, B : ViewDataBinding> : BaseAdapterBuilder<I, T, B> {

    /**
     * Has no default, so creating a holder before bindBinding is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: (LayoutInflater, ViewGroup) -> B
    /**
     * Defaults to matching every item, so an unconfigured matcher makes this delegate claim all
     * view types.
     */
    private var viewTypeMatcher: (T) -> Boolean = { true }
    private var binder: (I, B, List<Any>) -> Unit = { _, _, _ -> }
    private var eventBinder: (() -> I, B) -> Unit = { _, _ -> }

    override fun whenViewMatches(matcher: (T) -> Boolean) {
        viewTypeMatcher = matcher
    }

    override fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B) {
        dataBinding = bind
    }

    override fun bindLayout(item: (I, B, payload: List<Any>) -> Unit) {
        binder = item
    }

    override fun bindEvents(bind: (retriever: () -> I, binding: B) -> Unit) {
        eventBinder = bind
    }

    internal fun build(inflater: LayoutInflater, adapterItems: () -> List<T>) =
        object : AbsListItemAdapterDelegate<I, T, ViewHolder<I, T, B>>() {
            override fun onCreateViewHolder(parent: ViewGroup): ViewHolder<I, T, B> {
                return ViewHolder<I, T, B>(dataBinding(inflater, parent), adapterItems, eventBinder)
            }

            override fun isForViewType(item: T & Any, items: MutableList<T>, position: Int): Boolean {
                return viewTypeMatcher(item)
            }

            override fun onBindViewHolder(item: I & Any, holder: ViewHolder<I, T, B>, payloads: MutableList<Any>) {
                try {
                    // A failing binder is logged and swallowed, which also skips
                    // executePendingBindings for that bind.
                    binder(item, holder.binding, payloads)
                    // Applies pending binding expressions now, not on the next frame, so the row
                    // shows the new values before it is laid out.
                    holder.binding.executePendingBindings()
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }

    companion object {
        class ViewHolder<out I : T, T, B : ViewDataBinding>(
            val binding: B,
            adapterItems: () -> List<T>,
            eventBinder: (() -> I, B) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                try {
                    // The retriever resolves the item currently shown by this holder
                    @Suppress("UNCHECKED_CAST")
                    eventBinder({ adapterItems()[adapterPosition] as I }, binding)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
