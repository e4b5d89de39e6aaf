package com.calberio.homearoundme.data.model.aroundme.list.footer

import com.calberio.homearoundme.data.model.aroundme.list.ListItem

/**
 * Item in charge of showing more infos to the user about around me list
 */
sealed class FooterItem : ListItem() {

    abstract override val id: String

    /**
     * The id has a default value, so every Info built without arguments counts as the same footer
     * row.
     */
    data class Info(
        override val id: String = "around_me_item_info"
    ) : FooterItem() {
        override fun isTheSameAs(newItem: ListItem): Boolean {
            return newItem is Info && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: ListItem): Boolean {
            return newItem is Info && this == newItem
        }
    }
}
