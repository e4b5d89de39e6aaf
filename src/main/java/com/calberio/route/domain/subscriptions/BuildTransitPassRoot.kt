/*
 * Assembles the subscriptions list from two optional pass sets. Each set's categories and the set
 * itself are expanded through BuildTransitPassSet. A header goes before each group that has any
 * non-Empty item. When nothing remains, a single Empty item is returned.
 */
package com.calberio.route.domain.subscriptions

import android.content.res.Resources

import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.route.R
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem

class BuildTransitPassRoot(
    private val buildTransitPassSet: BuildTransitPassSet,
    private val resources: Resources
) {

    operator fun invoke(publicTransit: TransitPassSet?, msp: TransitPassSet?): List<SubscriptionItem> {
        // Category rows come first, then the set's own rows. A null set or null categories
        // contribute nothing.
        val publicTransitItems =
            (publicTransit?.categories?.run { flatMap { buildTransitPassSet(it) } } ?: emptyList()) +
                (publicTransit?.run { buildTransitPassSet(this) } ?: emptyList())
        val mspItems =
            (msp?.categories?.run { flatMap { buildTransitPassSet(it) } } ?: emptyList()) +
                (msp?.run { buildTransitPassSet(this) } ?: emptyList())
        return listOf(
            if (publicTransitItems.hasNoItems()) emptyList() else listOf(SubscriptionItem.Header(resources.getString(R.string.transitpass_public_transport))),
            publicTransitItems,
            if (mspItems.hasNoItems()) emptyList() else listOf(SubscriptionItem.Header(resources.getString(R.string.transitpass_other_modes))),
            mspItems,
        ).flatten().ifEmpty { listOf(SubscriptionItem.Empty) }.keepOneEmptyItem()
    }

    private fun List<SubscriptionItem>.hasNoItems() = isEmpty() || this.all { it is SubscriptionItem.Empty }

    private fun List<SubscriptionItem>.keepOneEmptyItem() = run {
        when {
            // A list made only of Empty items is reduced by distinct, so repeated Empty entries
            // from both groups become one. Mixed lists keep every entry.
            isEmpty() || this.any { it !is SubscriptionItem.Empty } -> this
            else -> distinct()
        }
    }
}
