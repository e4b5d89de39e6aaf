/*
 * Turns each emitted map-options value into a category filter on the view model, and ignores
 * emissions that carry no options.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapOptions

internal class ProximityV2MapDelegateEmitToMapClosure2(
    private val viewModel: HomeMapViewModel,
) : suspend (Option<MapOptions>) -> Unit {
    override suspend fun invoke(option: Option<MapOptions>) {
        // A None option becomes null here, so the view model is left untouched.
        val mapOptions = option.orNull() ?: return
        // On an empty filter list, all() returns true, so that case also clears category
        // filtering.
        when {
            // All filters enabled means no category filtering
            mapOptions.filters.all { it.state == MapFilter.FilterState.Enabled } ->
                viewModel.filterMapFromCategoryChange(null as List<ProximityFilters>?)
            else -> {
                // Keeps every filter not in the Disabled state and passes one ProximityFilters per
                // kept filter.
                viewModel.filterMapFromCategoryChange(
                    mapOptions.filters
                        .filter { filter -> filter.state != MapFilter.FilterState.Disabled }
                        .map(MapFilter::filters)
                )
            }
        }
    }
}
