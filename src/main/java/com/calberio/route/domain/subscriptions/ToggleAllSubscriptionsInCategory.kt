/*
 * Sets every transit pass in one named category to a target subscription state. It takes the first
 * non-loading store response, searches the msp tree and then the publicTransit tree depth-first
 * for a set matching name and level, and toggles each item's id.
 */
package com.calberio.route.domain.subscriptions

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.sdk.data.commons.NoDataException
import kotlinx.coroutines.flow.first

class ToggleAllSubscriptionsInCategory(
    private val fetchTransitPasses: FetchTransitPasses,
    private val toggle: ToggleSubscriptionState,
) {

    suspend operator fun invoke(categoryName: String, categoryLevel: Int, targetState: Boolean): Result<Unit> {
        // Only the first emission past loading is used, so later updates to the passes are not
        // waited for.
        val response = fetchTransitPasses.invoke().first { it !is StoreResponse.Loading }
        // A missing or failed response returns an error before any pass is toggled.
        val passes = response.dataOrNull()
            ?.getOrNull()
            ?: return Result.Error(NoDataException("Could not fetch transit passes"))
        val collection = passes
            .let {
                // The publicTransit tree is searched only when msp is null or holds no match.
                it.msp?.dfsForName(categoryName, categoryLevel)
                    ?: it.publicTransit?.dfsForName(categoryName, categoryLevel)
            } ?: return Result.Error(NoDataException("Could not find the queried transit pass"))

        // Only the matched set's direct items are toggled, and each toggle's Result is discarded.
        collection.items
            .forEach { toggle.invoke(it.id, targetState) }

        return Result.Success(Unit)
    }

    private fun TransitPassSet.isSearchedCategory(name: String, level: Int) = this.name == name && this.level == level

    private fun TransitPassSet.dfsForName(name: String, level: Int): TransitPassSet? {
        if (isSearchedCategory(name, level)) {
            return this
        }
        // mapNotNull walks every child subtree, then the earliest child's match wins.
        return this.categories
            .mapNotNull { it.dfsForName(name, level) }
            .firstOrNull()
    }

}
