package com.calberio.model.authentication.data.user

import com.calberio.model.core.data.journey.TripPlanner

/**
 * User preferences.
 */
data class UserPreferences(
        val tripPlanner: TripPlanner
)
