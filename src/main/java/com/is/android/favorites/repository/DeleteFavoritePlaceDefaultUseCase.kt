/*
 * Runs the repository's suspending place removal and reports it as a Result: Success(Unit) when it
 * returns, or Error wrapping any Throwable that escapes.
 */
package com.`is`.android.favorites.repository

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase

class DeleteFavoritePlaceDefaultUseCase(private val favoriteRepository: FavoriteRepository) :
    DeleteFavoritePlaceUseCase {
    override suspend fun invoke(id: String): Result<Any> {
        return try {
            favoriteRepository.removeFavoritePlace(id)
            Result.Success(Unit)
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

}
