/*
 * Narrows the transit pass stream to the one nested set that matches a parent name and level. Each
 * data response has its result unwrapped and searched, first in the public transit tree and then
 * in the msp tree only if the first search finds nothing. A missing tree, a failed result or no
 * match all become none(). Responses that are not data are passed through unchanged.
 */
package com.calberio.route.domain.subscriptions

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.route.transitpass.TransitPassSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchSublevelTransitPasses(
    private val fetch: FetchTransitPasses
) {

    operator fun invoke(parentName: String, parentLevel: Int): Flow<StoreResponse<Option<TransitPassSet>>> = fetch.invoke()
        .map { response ->
            if (response is StoreResponse.Data) {
                // getOrNull turns an error result into null, so a failed load ends up as none()
                // inside a data response, not as an error response.
                val transitPassSet = response.value.getOrNull()?.let { transitPasses ->
                    val set = transitPasses.publicTransit?.let { search(parentName, parentLevel, it) }
                        ?: transitPasses.msp?.let { search(parentName, parentLevel, it) }
                    set?.some()
                } ?: none()

                StoreResponse.Data(transitPassSet, response.origin)
            } else {
                // Responses that are not data carry no value of the generic type, so this cast
                // only changes their static type.
                response as StoreResponse<Option<TransitPassSet>>
            }
        }

    // Depth-first lookup of the set matching the given name and level.
    private fun search(parentName: String, parentLevel: Int, set: TransitPassSet): TransitPassSet? {
        // A match needs both the name and the level, so sets with the same name at other levels
        // are skipped.
        return if (set.name == parentName && set.level == parentLevel) {
            set
        } else {
            // Child categories are checked in order and the first match wins; a set with no
            // categories gives null.
            set.categories.mapNotNull { search(parentName, parentLevel, it) }
                .firstOrNull()
        }
    }
}
