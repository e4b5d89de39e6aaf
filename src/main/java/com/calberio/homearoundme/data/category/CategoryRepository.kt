/*
 * Exposes the around-me categories by delegating straight to the local data source, with no
 * caching or transformation.
 */
package com.calberio.homearoundme.data.category

import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

class CategoryRepository(
    private val localDataSource: CategoryLocalDataSource,
) {

    fun aroundMeCategories(): List<CategoryItem.Mode> = localDataSource.getAroundMeCategories()
}
