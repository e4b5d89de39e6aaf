/*
 * Fetches the disruptions for the given favorite line ids, sorted by the repository, and returns
 * the list as received.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions

class GetFavoriteDisruptionsUseCase(
    private val disruptionRepository: DisruptionRepository
) {
    suspend operator fun invoke(lineIds: List<String>): List<LineTimeSortedLinesDisruptions> {
        return disruptionRepository.getSortedDisruptionsFromLineIds(lineIds)
    }
}
