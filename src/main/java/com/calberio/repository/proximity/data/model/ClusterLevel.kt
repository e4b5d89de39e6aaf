/*
 * Pairs a filter type with a small and a full range, each held as first and second integer bounds.
 */
package com.calberio.repository.proximity.data.model

import com.calberio.model.core.data.layouts.ProximityFilters
import kotlin.math.min

data class ClusterLevel(
    val type : ProximityFilters.Type,
    val smallRange : Pair<Int, Int>,
    val fullRange : Pair<Int, Int>
) {
    /**
     * Returns the lower of the two first bounds, so small (3, 8) and full (5, 12) give 3.
     */
    fun minZoomValue() : Int {
        return min(smallRange.first, fullRange.first)
    }
}
