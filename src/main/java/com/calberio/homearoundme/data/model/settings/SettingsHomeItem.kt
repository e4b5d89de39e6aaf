/*
 * Models the rows of a home settings list as enabled, disabled or divider entries, each able to
 * compare itself to another row for list diffing. isTheSameAs matches rows by subtype and id, and
 * by title too except for dividers. hasTheSameContentAs uses data-class equality, so a change to
 * canBeRemoved alone counts as a content change.
 */
package com.calberio.homearoundme.data.model.settings

import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.util.adapters.DiffComparator

sealed class SettingsHomeItem: DiffComparator<SettingsHomeItem> {

    abstract val id: String

    data class Enabled(
        override val id: String,
        val title: StringResource,
        val canBeRemoved: Boolean = true,
    ) : SettingsHomeItem() {
        override fun isTheSameAs(newItem: SettingsHomeItem): Boolean {
            // A row whose id stays the same but whose title changes is treated as a different
            // item, not as the same item with new content.
            return newItem is Enabled && newItem.id == id && newItem.title == title
        }

        override fun hasTheSameContentAs(newItem: SettingsHomeItem): Boolean {
            return newItem == this
        }
    }

    data class Disabled(
        override val id: String,
        val title: StringResource,
    ) : SettingsHomeItem() {
        override fun isTheSameAs(newItem: SettingsHomeItem): Boolean {
            return newItem is Disabled && newItem.id == id && newItem.title == title
        }

        override fun hasTheSameContentAs(newItem: SettingsHomeItem): Boolean {
            return newItem == this
        }
    }

    data class Divider(
        override val id: String = "divider",
    ) : SettingsHomeItem() {
        /**
         * Dividers that keep the default id all match one another here.
         */
        override fun isTheSameAs(newItem: SettingsHomeItem): Boolean {
            return newItem is Divider && newItem.id == id
        }

        override fun hasTheSameContentAs(newItem: SettingsHomeItem): Boolean {
            return newItem == this
        }
    }
}
