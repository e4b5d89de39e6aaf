/*
 * Builds and shows a bottom-sheet menu for one favorite bike-sharing station. Delete is always
 * offered, while move up and move down are added only when the station's position in the list
 * allows that move. Each menu action launches its repository call in the fragment's lifecycle
 * scope.
 */
package com.calberio.homearoundme.domain.home

import androidx.lifecycle.lifecycleScope
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.homearoundme.R
import com.calberio.model.core.data.place.Place
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

internal class GetFavoriteBikeStationUseCaseRequestBikeStationClosure5(
    private val index: Int,
    private val listSize: Int,
    private val useCase: GetFavoriteBikeStationUseCase,
    private val bikeStation: Place.BikeSharingStation
) : (NavigationFragment) -> Unit {
    override fun invoke(fragment: NavigationFragment) {
        // Delete comes first, so the menu always has at least this item even when neither reorder
        // item is added.
        val menuItems = mutableListOf<BottomSheetMenuItem>(
            BottomSheetMenuItem(
                null,
                label = R.string.delete,
                interaction = { fragment.lifecycleScope.launch { useCase.favoriteRepository.deleteBikeSharingStation(bikeStation.id) } }
            )
        )

        // The first entry (index 0) cannot move up, so this item is left out there. Moving up
        // passes 1 to the repository.
        if (index != 0) {
            menuItems.add(
                BottomSheetMenuItem(
                    null,
                    label = R.string.reorder_up,
                    interaction = { fragment.lifecycleScope.launch { useCase.favoriteRepository.reorderBikeSharingStation(bikeStation.id, 1) } }
                )
            )
        }
        // The last entry cannot move down, and moving down passes -1. With listSize 1 and index 0,
        // both checks fail and only delete is shown.
        if (index != listSize - 1) {
            menuItems.add(
                BottomSheetMenuItem(
                    null,
                    label = R.string.reorder_down,
                    interaction = { fragment.lifecycleScope.launch { useCase.favoriteRepository.reorderBikeSharingStation(bikeStation.id, -1) } }
                )
            )
        }
        BottomSheetMenu.show(fragment.requireActivity(), menuItems)
    }
}
