/*
 * Contract for loading the default search items, with an optional filter and optional cached
 * reads.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

interface GetDefaultSearchItemsUseCase {
    suspend operator fun invoke(filter: String? = null, cached: Boolean): Result<List<SearchItem>>
}
