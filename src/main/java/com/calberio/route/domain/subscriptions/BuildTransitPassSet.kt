/*
 * Turns one pass set into list rows. At top level, a displayed set becomes a single Category row
 * and its items are hidden. At a sub-level, its child categories become Category rows, followed by
 * Value rows for its items. Each Value row is paired with the operator's brand from the current
 * network and a mode parsed from the item.
 */
package com.calberio.route.domain.subscriptions

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem

class BuildTransitPassSet(private val appNetworkManager: AppNetworkManager) {
    operator fun invoke(
        set: TransitPassSet,
        allowEnableAllButton: Boolean = false,
        isSublevel: Boolean = false
    ) : List<SubscriptionItem> {
        val displayCategory = when {
            set.display && isSublevel.not() ->  listOf(
                SubscriptionItem.Category(
                    set,
                )
            )
            else -> emptyList()
        }
        val subCategories = when (isSublevel) {
            true -> set.categories?.map { SubscriptionItem.Category(it) } ?: emptyList()
            false -> emptyList()
        }
        val subscriptions = when {
            set.display && isSublevel.not() -> emptyList()
            else -> set.items?.map {
                SubscriptionItem.Value(
                    it,
                    appNetworkManager.network.brands.get(it.operatorId),
                    Modes.fromEnumNullable(it.mode)
                )
            } ?: emptyList()
        }
        val enableAll = when {
            // An EnableAll row appears only when requested, when there are item rows and when
            // there are no child category rows. Its flag is true only if every item is enabled.
            subCategories.isEmpty() && subscriptions.isNotEmpty() && allowEnableAllButton -> listOf(
                SubscriptionItem.EnableAll(
                    set.name,
                    set.level,
                    set.items.all { it.enabled }
                )
            )
            else -> emptyList()
        }
        return displayCategory + enableAll + subCategories + subscriptions
    }
}
