/*
 * Sends trip-planner preferences under the JSON key tripPlanner. This uses the
 * UserPreferencesResponse TripPlanner type, not the core-model one in FavoriteSyncPreferences, and
 * a freshly built instance is used when none is passed.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calberio.authentication.webservice.data.user.UserPreferencesResponse

data class FavoriteSyncPreferencesRequest(
    @Expose
    @SerializedName("tripPlanner")
    val tripPlanner: UserPreferencesResponse.TripPlanner = UserPreferencesResponse.TripPlanner()
)
