/*
 * Declares suspend add and remove operations for favorites, split between detail-view places and
 * bike-sharing stations; each reports only success or failure as Result<Unit>.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.local.DetailViewInfoLocal

interface FavoritesDelegate {
    suspend fun addToFavorites(local: DetailViewInfoLocal): Result<Unit>
    suspend fun deleteLocalPlace(id: String): Result<Unit>
    suspend fun addToFavorites(bikeSharingStation: BikeSharingStation): Result<Unit>
    suspend fun deleteBikeSharingStation(id: String): Result<Unit>
}
