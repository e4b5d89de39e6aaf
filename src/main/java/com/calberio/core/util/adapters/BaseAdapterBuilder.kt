package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

@AdapterBuilderMarker
interface BaseAdapterBuilder<out I : T, T, B> {

    /**
     * Provide a type matcher for this item type.
     * @param matcher fun to verify the type of this item. passing this test, item type is assigned to this metalayout
     */
    fun whenViewMatches(matcher: (T) -> Boolean)

    /**
     * Provide a data binder for this layout
     * @param bind bind a data binding from layout's inflater transmitted
     */
    fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B)

    /**
     * Provide the layout binding for this item.
     * @param item bind layout with the current DataBinding and transmitted payload
     */
    fun bindLayout(item: (I, B, List<Any>) -> Unit)

    /**
     * Provide the event binder for this item.
     * @param bind bind item events from binding
     */
    fun bindEvents(bind: (() -> I, B) -> Unit)
}
