/*
 * Decides which map items stay visible by checking them against a held list of proximity filters.
 * setFilters sets that list directly, while setCategory builds a one-entry list from the network
 * layouts; isCategorySelected reads whichever was set last. An item is hidden when no filter
 * covers its categories, or when a matching filter disables its type, mode or brand.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager

class MapFilteringDefaultDelegate(
    private val appNetworkManager: AppNetworkManager
) : MapFilteringDelegate {

    /**
     * Null means no filtering; both setters write it and isCategorySelected reads it.
     */
    private var filters: List<ProximityFilters>? = null

    override var proximityCategory: ProximityFilters? = null

    /**
     * A category with no matching entry leaves filters null, so every item is then shown;
     * proximityCategory gets the same matched entry or null.
     */
    override suspend fun setCategory(category: ProximityFilters.Category?) {
        val proximities = appNetworkManager.network.layouts.proximities
        val currentFilter = proximities.firstOrNull { it.category == category }
        filters = currentFilter?.let { listOf(it) }
        proximityCategory = proximities.firstOrNull { category == it.category }
    }

    override fun setFilters(filters: List<ProximityFilters>?) {
        this.filters = filters
        Timber.d("Filters set : ")
        when (filters) {
            null -> Timber.d("None.")
            else -> filters.forEach {
                Timber.d("-    $it")
            }
        }
    }

    override fun isCategorySelected(item: MapItem): Boolean {

        if (item.categories.isEmpty()) return true

        // No filters at all means everything is shown; filters that don't match the item's categories hide it
        val filters = this.filters?.filter { item.categories.contains(it.category) } ?: return true
        // Filters exist but none covers the item's categories, e.g. filters for X and Y against an
        // item only in Z.
        if (filters.isEmpty()) return false

        for (filter in filters) {
            val type = item.type ?: run {
                Timber.d("MapItem does not have a Defined Type, it will be not be filtered")
                return false
            }
            // Keeps only the filter's types that the item's type accepts through isInstance; each
            // kept type must be enabled and must not deselect the item's mode or brand.
            val filterTypes = filter.types.filter { type.isInstance(it) }
            for (selectedType in filterTypes) {
                if (!selectedType.enabled) return false
                val selectedTypeWithModes = selectedType as? ProximityFilters.Type.WithModes
                val selectedTypeWithOperators = selectedType as? ProximityFilters.Type.WithOperators
                if (selectedTypeWithModes != null && selectedTypeWithModes.modes.isNotEmpty()) {
                    val unselectedModes = selectedTypeWithModes.modes.filterValues { !it }
                    if (unselectedModes.containsKey((item as? AroundMeItem.Modded)?.mode)) return false
                }
                if (selectedTypeWithOperators != null && selectedTypeWithOperators.operators.isNotEmpty()) {
                    val unselectedOperators = selectedTypeWithOperators.operators.filterValues { !it }
                    // Operators are matched by id against the brand of a Branded item.
                    if (unselectedOperators.keys.map { it.id }.contains((item as? AroundMeItem.Branded)?.brand?.id)) return false
                }
            }
        }

        return true
    }
}
