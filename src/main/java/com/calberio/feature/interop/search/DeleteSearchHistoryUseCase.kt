/*
 * Suspending use case that removes one search history entry by its item id.
 */
package com.calberio.feature.interop.search

interface DeleteSearchHistoryUseCase {
    suspend operator fun invoke(itemId: String)
}
