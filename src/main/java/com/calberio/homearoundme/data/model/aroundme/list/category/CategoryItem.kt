/*
 * Models the single category header row of the around-me list, holding category modes whose order
 * and selection state drive diffing.
 */
package com.calberio.homearoundme.data.model.aroundme.list.category

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.layouts.ProximityFilters

data class CategoryItem(val items: List<Mode>) : ListItem() {

    /**
     * The id is constant, so any two CategoryItem instances count as the same row and only their
     * modes decide whether content changed.
     */
    override val id: String
        get() = "categoryHeader"

    data class Mode(val category: ProximityFilters.Category, val position: Int, var selectedState: Boolean? = null)

    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is CategoryItem && this.id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        if (newItem is CategoryItem) {
            // Modes are compared pairwise by position with data-class equality, so a change in
            // selectedState or in order alone marks the content as changed.
            if (items.size != newItem.items.size) return false
            items.forEachIndexed { index, mode ->
                if (mode != newItem.items[index]) return false
            }
        }
        return true
    }
}
