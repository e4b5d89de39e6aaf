/*
 * Builds a nested JSON body of preferences: an optional smoker flag plus optional ride-sharing and
 * trip-planner groups, each its own nested class.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.journey.Profile

data class ChangePreferencesRequest(
    @SerializedName("preferences")
    val preferences: PreferencesRequest? = null

) {
    /**
     * Every field defaults to null, so a caller can build it with only some groups set.
     */
    data class PreferencesRequest(
        @SerializedName("acceptSmokers")
        val acceptSmokers: Boolean? = null,

        @SerializedName("rideSharing")
        val rideSharing: RideSharingRequest? = null,

        @SerializedName("tripPlanner")
        val tripPlanner: TripPlannerRequest? = null
    ) {
        /**
         * Both notification flags are nullable with null defaults, so either can be left unset.
         */
        data class RideSharingRequest(
            @SerializedName("smsNotification")
            val smsNotification: Boolean? = null,

            @SerializedName("emailNotification")
            val emailNotification: Boolean? = null
        )

        /**
         * Unlike its sibling classes, every field here is required and non-null, so the whole
         * trip-planner group must be supplied at once.
         */
        data class TripPlannerRequest(
            @SerializedName("bikeProfile")
            val bikeProfile: Profile,

            @SerializedName("walkProfile")
            val walkProfile: Profile,

            @SerializedName("excludedModes")
            val excludedModes: List<String>,

            @SerializedName("showAccessibility")
            val showAccessibility: Boolean,

            @SerializedName("wheelchairAccessible")
            val wheelchairAccessible: Boolean
        )
    }
}
