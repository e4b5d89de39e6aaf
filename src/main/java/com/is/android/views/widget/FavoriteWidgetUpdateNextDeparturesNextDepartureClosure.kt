/*
 * Wraps one repository lookup of next departures for a single favorite schedule as a suspend
 * function of a coroutine scope, so callers can run it in a coroutine.
 */
package com.`is`.android.views.widget

import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.CoroutineScope

internal class FavoriteWidgetUpdateNextDeparturesNextDepartureClosure(
    private val repo: FavoriteNextDepartureRepository,
    private val favoriteSchedule: IFavoriteSchedule<Any>
) : suspend (CoroutineScope) -> NextDeparturesResponse? {

    override suspend fun invoke(scope: CoroutineScope): NextDeparturesResponse? {
        // The scope argument is unused, and the repository's result, including null, is returned
        // unchanged.
        val serverSchedule: NextDeparturesResponse? = repo.getNextDeparture(
            favoriteSchedule
        )
        return serverSchedule
    }
}
