/*
 * Selects the user-position row only for items that are SearchItem.UserPosition, whatever their
 * list or position.
 */
package com.calberio.search.ui

import com.calberio.search.data.place.model.SearchItem

object SearchAdapterUserPositionDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(_item: Any?, @Suppress("unused") _items: List<*>, @Suppress("unused") _position: Int): Boolean {
        return _item is SearchItem.UserPosition
    }

}
