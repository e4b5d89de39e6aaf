/*
 * Selects the search-map row only for items that are SearchItem.SearchMap; the list and position
 * take no part in the choice.
 */
package com.calberio.search.ui

import com.calberio.search.data.place.model.SearchItem

object SearchAdapterSearchMapDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(_item: Any?, @Suppress("unused") _items: List<*>, @Suppress("unused") _position: Int): Boolean {
        return _item is SearchItem.SearchMap
    }

}
