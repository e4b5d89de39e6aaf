/*
 * Returns the around-me category modes straight from the category repository, with no filtering or
 * reordering.
 */
package com.calberio.homearoundme.domain

import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

class GetAroundMeCategoriesUseCase(private val repository: CategoryRepository) {

    operator fun invoke(): List<CategoryItem.Mode> {
        return repository.aroundMeCategories()
    }
}
