/*
 * Removes a favourite place by id through the favourites manager and reduces its status stream to
 * a single Result, running on the main dispatcher.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue

import java.io.IOException

import kotlinx.coroutines.withContext

class DeleteFavoritePlaceByIdUseCase(
    private val repository: FavoritesManagerImpl,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) {

    suspend operator fun invoke(itemId: String): Result<Unit> = withContext(dispatcherProvider.main) {
        // Waits for the first non-null value that is no longer LOADING; SUCCESS maps to Success,
        // ERROR maps to an IOException carrying the error message, and any other status maps to
        // IllegalStateException.
        repository.removeFavoritePlace(itemId).getNextValue { it != null && it.status != Status.LOADING }!!.let {
            when (it.status) {
                Status.SUCCESS -> Result.Success(Unit)
                Status.ERROR -> Result.Error(exception = IOException(it.error?.message))
                else -> Result.Error(exception = IllegalStateException())
            }
        }
    }
}
