/*
 * Request body that nests a FavoriteSyncSubscriber under the JSON key "subscriber", building a
 * default one when none is given.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteUnSyncRequest(
    @Expose @SerializedName("subscriber") val subscriber: FavoriteSyncSubscriber = FavoriteSyncSubscriber()
)
