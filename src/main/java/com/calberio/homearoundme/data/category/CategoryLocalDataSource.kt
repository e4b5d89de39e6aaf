/*
 * Builds the around-me category list from the layout proximities held by the network manager,
 * pairing each filter's category with its position.
 */
package com.calberio.homearoundme.data.category

import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager

class CategoryLocalDataSource(
    private val network: AppNetworkManager,
) {

    fun getAroundMeCategories(): List<CategoryItem.Mode> {
        // The index records the configured order; an empty proximities list yields an empty
        // result.
        return network.network.layouts.proximities.mapIndexed { index: Int, proximityFilters: ProximityFilters ->
            CategoryItem.Mode(
                proximityFilters.category,
                index,
            )
        }
    }
}
