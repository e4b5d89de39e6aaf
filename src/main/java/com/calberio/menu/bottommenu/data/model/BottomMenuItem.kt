/*
 * Models the entries of the bottom menu as a closed set of item kinds that a list differ can
 * compare, using isTheSameAs for identity and hasTheSameContentAs for content. Default items carry
 * a menu identifier, a target and a mutable visibility flag, while RocketSpacing holds only an id
 * and fills a slot in the bar.
 */
package com.calberio.menu.bottommenu.data.model

import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuTarget
import com.calberio.model.menu.OverrideType

sealed class BottomMenuItem : DiffComparator<BottomMenuItem> {
    abstract val id: String

    interface Typed {
        val menuIdentifier: MenuIdentifier
        val target: MenuTarget
        var isVisible: Boolean
    }

    data class Default(
        override val id: String,
        override val menuIdentifier: MenuIdentifier,
        override val target: MenuTarget,
        override var isVisible: Boolean,
        val overrideType: OverrideType? = null
    ) : BottomMenuItem(), Typed {

        /**
         * Identity needs both id and menuIdentifier to match, so a reused position id such as
         * "Card-1" with a different identifier counts as a new item.
         */
        override fun isTheSameAs(newItem: BottomMenuItem): Boolean =
            newItem is Default && newItem.id == id && newItem.menuIdentifier == menuIdentifier

        /**
         * Content ignores target and isVisible, so an item whose only change is its visibility
         * still reports the same content.
         */
        override fun hasTheSameContentAs(newItem: BottomMenuItem): Boolean =
            newItem is Default && newItem.menuIdentifier == menuIdentifier && newItem.overrideType == overrideType
    }

    data class RocketSpacing(override val id: String) : BottomMenuItem() {
        override fun isTheSameAs(newItem: BottomMenuItem): Boolean =
            newItem is RocketSpacing && newItem.id == id

        /**
         * Data-class equality here covers only id, so this gives the same answer as isTheSameAs.
         */
        override fun hasTheSameContentAs(newItem: BottomMenuItem): Boolean =
            newItem is RocketSpacing && newItem == this
    }
}
