/*
 * Updates stored search history entries after place details have changed. For each old/new pair,
 * the new place is converted using the network's brands. If the id is unchanged, the new place is
 * added under that id. If the id changed, the old entry is deleted by its id and the new place is
 * added. A NullPointerException on any pair is logged as a warning and the loop moves on, so one
 * bad pair does not stop the others.
 */
package com.calberio.search.domain

import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.model.search.data.toSearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository

class UpdateLocalPlaceUseCase constructor(
    private val placeRepository: PlaceRepository,
    private val appNetworkManager: AppNetworkManager
) : UpdateSearchHistoryUseCase {

    override suspend operator fun invoke(newPoi: List<CheckPlacePoi>) {
        for (poi in newPoi) {
            try {
                val place = poi.newPoi.toSearchPlace(appNetworkManager.network.brands)
                // When the ids match, addItem is used to replace the existing entry, with no
                // separate delete.
                if (poi.oldPoi.id == poi.newPoi.id) {
                    Timber.d("same id, replacing")
                    placeRepository.addItem(place)
                } else {
                    Timber.d("different id ${poi.oldPoi.id} != ${poi.newPoi.id}, delete and insert")
                    placeRepository.deleteSearchItemById(poi.oldPoi.id)
                    // This inner catch keeps a failed insert from hiding that the delete already
                    // happened; the old entry stays removed.
                    try {
                        placeRepository.addItem(place)
                    } catch (ex: NullPointerException) {
                        Timber.w(ex)
                    }
                }
            } catch (ex: NullPointerException) {
                Timber.w(ex)
            }
        }
    }
}
