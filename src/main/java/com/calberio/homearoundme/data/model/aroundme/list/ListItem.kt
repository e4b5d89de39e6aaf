/*
 * Base for around-me list rows, pairing the shared item model with the diff comparison that each
 * subclass implements by id and content.
 */
package com.calberio.homearoundme.data.model.aroundme.list

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.util.adapters.DiffComparator

abstract class ListItem : AroundMeItem(), DiffComparator<ListItem> {
    override fun getChangePayloadFor(item: ListItem) = super.getChangePayloadFor(item)

    abstract override val id: String
}
