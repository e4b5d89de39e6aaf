package com.`10`

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

// This file shows part of the HomeBottomSheetViewModel class. This part loads favorite lines and
// schedules, their disruptions, and filters those disruptions per favorite line before updating the home list.
// Members used here but declared elsewhere in the class:
//   private val favoriteDisruptions: GetFavoriteDisruptionsUseCase
//   private val lineManager: LineManager
//   private val favoriteManager: FavoritesManagerImpl
//   suspend fun updateHomeItemList(changes: (List<HomeItem>) -> Unit)
//   private suspend fun setFavoriteLineItems(fav: List<DisruptionsStatesFavLineDisruptionsAdapterItem>)
class HomeBottomSheetViewModel(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), KoinComponent {

    @Suppress("UNUSED")
    @Deprecated(
        "Favorite schedule disruptions are replaced with favorite lines",
        ReplaceWith("getFavoriteLinesDisruptions()")
    )
    // Set favorite schedules disruptions
    private suspend fun getFavoritesDisruptions() {
        val favoriteSchedules = getFavoriteSchedules()
        val favoriteLinesIds =
            favoriteSchedules?.map { favoriteSchedule -> favoriteSchedule.favoriteSchedule.line.id }
        when {
            // Both a null schedule list and an empty one lead to the no-favorites update.
            favoriteLinesIds.isNullOrEmpty() -> {
                updateHomeItemList(HomeBottomSheetViewModelGetFavoritesDisruptionsClosure3)
            }
            else -> {
                val linesTimeSortedDisruptions = favoriteDisruptions(favoriteLinesIds)
                // Filter and check if there are disruption
                when {
                    // An empty disruption result skips filtering and updates the list directly.
                    linesTimeSortedDisruptions.isNotEmpty() -> {
                        val filterLineTimeSortedDisruptions =
                            filterLineTimeSortedDisruptions(
                                linesTimeSortedDisruptions,
                                favoriteLinesIds
                            )
                        // This can receive an empty list when disruptions exist but none name a
                        // favorite line.
                        setFavoriteLineItems(filterLineTimeSortedDisruptions)
                    }
                    else -> {
                        updateHomeItemList(HomeBottomSheetViewModelGetFavoritesDisruptionsClosure2)
                    }
                }
            }
        }
    }

    // Set favorite lines disruptions
    private suspend fun getFavoriteLinesDisruptions() {
        val favoriteLinesIds = getFavoriteLines()
        when {
            // With no favorite lines the disruption use case is never called.
            favoriteLinesIds.isEmpty() -> {
                updateHomeItemList(HomeBottomSheetViewModelGetFavoriteLinesDisruptionsClosure3)
            }
            else -> {
                val linesTimeSortedDisruptions = favoriteDisruptions(favoriteLinesIds)
                // Filter and check if there are disruption
                when {
                    linesTimeSortedDisruptions.isNotEmpty() -> {
                        val filterLineTimeSortedDisruptions =
                            filterLineTimeSortedDisruptions(
                                linesTimeSortedDisruptions,
                                favoriteLinesIds
                            )
                        // This can receive an empty list when no returned disruption names a
                        // favorite line, since filtering happens only after the non-empty check.
                        setFavoriteLineItems(filterLineTimeSortedDisruptions)
                    }
                    else -> {
                        updateHomeItemList(HomeBottomSheetViewModelGetFavoriteLinesDisruptionsClosure2)
                    }
                }
            }
        }
    }

    private suspend fun getFavoriteLines(): List<String> =
        withContext(dispatcherProvider.main) {
            val liveData: LiveData<Resource<List<IFavoriteLine>>> = favoriteManager.favoriteLines
            val listFavoriteLines =
                liveData.getNextValue(HomeBottomSheetViewModelGetFavoriteLinesFavoriteSchedulesClosure2x1)
            // A null emission or null data gives an empty list, which the caller treats as having
            // no favorite lines.
            return@withContext listFavoriteLines?.data?.map { line -> line.id } ?: emptyList()
        }

    suspend fun getFavoriteSchedules(): List<FavoriteSchedule>? =
        withContext(dispatcherProvider.main) {
            val liveData: LiveData<Resource<List<IFavoriteSchedule>>> = favoriteManager.favoriteSchedules
            val favoriteSchedules =
                liveData.getNextValue(HomeBottomSheetViewModelGetFavoriteSchedulesFavoriteSchedulesClosure2x1)
            // Unlike getFavoriteLines, this returns null when no data arrives, so callers must
            // handle null as well as empty.
            return@withContext favoriteSchedules?.data?.map { schedule -> FavoriteSchedule(schedule) }
        }

    /**
     * Builds one adapter item per favorite line that has at least one current disruption. An entry
     * whose currentDisruptions is null counts as empty.
     */
    private fun filterLineTimeSortedDisruptions(
        linesDisruptionList: List<LineTimeSortedLinesDisruptions>,
        favoriteLineIds: List<String>
    ): List<DisruptionsStatesFavLineDisruptionsAdapterItem> {
        return buildList {
            for (currentLineId in favoriteLineIds) {
                // Keyed by disruption id: a disruption counted again under a second entry
                // overwrites nothing and is dropped, so each favorite line gets each disruption
                // once.
                val disruptionsForThisFavorite: MutableMap<String, LinesDisruption> = hashMapOf()
                linesDisruptionList
                    .map { it.currentDisruptions ?: emptyList() }
                    .fold(
                        initial = emptyList<LinesDisruption>(),
                        operation = { run, currentDisruptions -> run + currentDisruptions }
                    )
                    .forEach { currentDisruption ->
                        if (disruptionsForThisFavorite.containsKey(currentDisruption.id) ||
                            currentDisruption.lines.any { it.id == currentLineId }.not()
                        ) {
                            // Skip a disruption already kept for this line, so one listed under
                            // several entries appears once, or one that does not name this line.
                            // Disruptions from all entries are merged before the check.
                            return@forEach
                        }
                        disruptionsForThisFavorite[currentDisruption.id] = currentDisruption
                    }
                // A favorite line with no matching disruption gets no item. The result follows the
                // order of favoriteLineIds, and one disruption naming two favorite lines appears
                // under both.
                if (disruptionsForThisFavorite.values.isNotEmpty()) {
                    DisruptionsStatesFavLineDisruptionsAdapterItem(
                        line = lineManager.getLineById(currentLineId),
                        currentDisruptions = disruptionsForThisFavorite.values.toList(),
                        isFavorite = true,
                        false
                    ).let { itemToAdd ->
                        add(itemToAdd)
                    }
                }
            }
        }
    }
}
