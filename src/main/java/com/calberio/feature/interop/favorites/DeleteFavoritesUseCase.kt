/*
 * Suspending action that deletes favourites and returns no Result.
 */
package com.calberio.feature.interop.favorites

interface DeleteFavoritesUseCase {
    suspend operator fun invoke()
}
