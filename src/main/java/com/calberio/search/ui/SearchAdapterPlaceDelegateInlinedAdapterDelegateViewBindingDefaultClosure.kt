/*
 * Selects the place row for an item only when it is a SearchItem.Place, and ignores the list and
 * the position.
 */
package com.calberio.search.ui

import com.calberio.search.data.place.model.SearchItem

object SearchAdapterPlaceDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(_item: Any?, @Suppress("unused") _items: List<*>, @Suppress("unused") _position: Int): Boolean {
        return _item is SearchItem.Place
    }

}
