/*
 * Asks the repository to fill in the next departure for one favorite schedule and returns the
 * schedule it produces.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule

class GetFavoriteNextDepartureUseCase(
    private val favoriteNextDepartureRepository: FavoriteNextDepartureRepository
) {
    suspend operator fun invoke(fav: FavoriteSchedule): FavoriteSchedule {
        return favoriteNextDepartureRepository.getFavoriteNextDeparture(fav)
    }
}
