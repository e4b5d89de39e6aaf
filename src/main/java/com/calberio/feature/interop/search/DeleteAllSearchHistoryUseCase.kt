/*
 * Suspending use case that clears the entire search history and returns nothing.
 */
package com.calberio.feature.interop.search

interface DeleteAllSearchHistoryUseCase {
    suspend operator fun invoke()
}
