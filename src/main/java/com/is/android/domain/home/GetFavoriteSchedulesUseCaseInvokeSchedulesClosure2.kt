package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.log.Timber
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

/**
 * Logs the schedules in a given [StoreResponse].
 */
internal class GetFavoriteSchedulesUseCaseInvokeSchedulesClosure2 :
    suspend (StoreResponse<List<IFavoriteSchedule<Any>>>) -> Unit {

    /**
     * @param response the StoreResponse containing the schedules to log.
     */
    override suspend fun invoke(response: StoreResponse<List<IFavoriteSchedule<Any>>>) {
        // With no data in the response, the size is printed as "null" rather than 0.
        Timber.d("Got response for : ${response.dataOrNull()?.size} favorites")
        // Responses without data log only the count line above.
        response.dataOrNull()?.forEach { favorite ->
            Timber.d("    - Destination : ${favorite.id}")
        }
    }
}
