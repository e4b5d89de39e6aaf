/*
 * Converts stored sync preferences into their request form.
 */
@file:JvmName("FavoriteSyncRequestKt")

package com.`is`.android.favorites.repository.remote.api.request.sync

import com.calberio.authentication.webservice.data.user.UserPreferencesResponse

/**
 * Only tripPlanner is mapped: profiles and excluded modes go by their name, and both accessibility
 * flags are copied unchanged.
 */
fun FavoriteSyncPreferences.toFavoriteSyncRequest() = FavoriteSyncPreferencesRequest(
    tripPlanner = UserPreferencesResponse.TripPlanner(
        tripPlanner.bikeProfile.name,
        tripPlanner.walkProfile.name,
        tripPlanner.excludedModes.map { it.name },
        tripPlanner.showAccessibility,
        tripPlanner.wheelchairAccessible
    )
)
