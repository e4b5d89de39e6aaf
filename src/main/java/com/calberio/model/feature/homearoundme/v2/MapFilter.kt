/*
 * Pairs proximity filters with a state, which is Enabled unless another state is given.
 */
package com.calberio.model.feature.homearoundme.v2

import com.calberio.model.core.data.layouts.ProximityFilters

data class MapFilter(
    val filters: ProximityFilters,
    val state: FilterState = FilterState.Enabled
) {
    enum class FilterState {
        Enabled,
        Disabled,
        PartiallyDisabled
    }
}
